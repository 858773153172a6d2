/*
 * Posts a multipart/form-data body over HttpURLConnection and returns the reply. The body is
 * written by hand: each part opens with "--" plus a random UUID boundary, parts follow in map
 * iteration order, and a boundary with a trailing "--" closes the body. File bytes are streamed in
 * 4 KB chunks, and the connection is disconnected whether the upload succeeds or throws.
 */
package com.dorsano.video.util;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.UUID;

/**
 * Multipart form upload. Text fields go first, then each file (by its path) under its field name.
 */
public class FileUploader {
    /**
     * Multipart framing uses CRLF line ends, not a bare newline.
     */
    private static final String LINE_END = "\r\n";
    private static final String PREFIX = "--";

    /**
     * Returns the reply body as text; throws on a connection failure or a reply status other
     * than 200.
     */
    public static String upload(String actionUrl, Map<String, String> textMap, Map<String, String> fileMap) throws IOException {
        // A random UUID is unlikely to occur inside the uploaded data, so it can serve as the part
        // separator.
        String boundary = UUID.randomUUID().toString();
        HttpURLConnection conn = (HttpURLConnection) new URL(actionUrl).openConnection();
        try {
            // Allows 15 s to connect and 30 s between reads of the reply.
            conn.setConnectTimeout(15 * 1000);
            conn.setReadTimeout(30 * 1000);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Charset", "UTF-8");
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);

            DataOutputStream out = new DataOutputStream(conn.getOutputStream());
            if (textMap != null) {
                for (Map.Entry<String, String> entry : textMap.entrySet()) {
                    StringBuilder part = new StringBuilder();
                    part.append(PREFIX).append(boundary).append(LINE_END);
                    part.append("Content-Disposition: form-data; name=\"").append(entry.getKey()).append("\"").append(LINE_END);
                    part.append("Content-Type: text/plain; charset=UTF-8").append(LINE_END);
                    // The empty line ends the part headers; the field value follows it.
                    part.append(LINE_END);
                    // A null value is sent as an empty field.
                    part.append(entry.getValue() == null ? "" : entry.getValue()).append(LINE_END);
                    out.write(part.toString().getBytes("UTF-8"));
                }
            }
            if (fileMap != null) {
                for (Map.Entry<String, String> entry : fileMap.entrySet()) {
                    // Only the file's last path segment goes out as filename, and its extension
                    // picks the part's content type.
                    File file = new File(entry.getValue());
                    StringBuilder part = new StringBuilder();
                    part.append(PREFIX).append(boundary).append(LINE_END);
                    part.append("Content-Disposition: form-data; name=\"").append(entry.getKey())
                            .append("\"; filename=\"").append(file.getName()).append("\"").append(LINE_END);
                    part.append("Content-Type: ").append(contentTypeOf(file.getName())).append(LINE_END);
                    part.append(LINE_END);
                    out.write(part.toString().getBytes("UTF-8"));
                    InputStream in = new FileInputStream(file);
                    try {
                        byte[] buffer = new byte[4096];
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                        }
                    } finally {
                        in.close();
                    }
                    // The CRLF after the file bytes puts the next boundary on its own line.
                    out.write(LINE_END.getBytes("UTF-8"));
                }
            }
            // The closing delimiter has "--" on both sides of the boundary.
            out.write((PREFIX + boundary + PREFIX + LINE_END).getBytes("UTF-8"));
            out.flush();
            out.close();

            int code = conn.getResponseCode();
            // Any status other than 200 becomes an IOException, so the body is read only on
            // success.
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("upload failed: HTTP " + code);
            }
            InputStream in = conn.getInputStream();
            try {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    body.write(buffer, 0, len);
                }
                // The reply is decoded as UTF-8 whatever charset the server declares.
                return body.toString("UTF-8");
            } finally {
                in.close();
            }
        } finally {
            // Runs on success and on every exception path.
            conn.disconnect();
        }
    }

    private static String contentTypeOf(String fileName) {
        // Lower-cased first, so "PHOTO.JPG" also counts as JPEG.
        String lower = fileName.toLowerCase();
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (lower.endsWith(".png")) {
            return "image/png";
        }
        // Any other extension, or none, is sent as generic binary.
        return "application/octet-stream";
    }
}

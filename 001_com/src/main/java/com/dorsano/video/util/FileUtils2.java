package com.dorsano.video.util;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.List;

/**
 * Text file helpers, UTF-8 unless told otherwise. The write methods create missing parent
 * directories, overwrite unless append is set, and return false when the write fails.
 */
public class FileUtils2 {
    private static final String UTF8 = "UTF-8";

    public static void ensureFileExists(File file) {
        if (file.exists()) {
            return;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try {
            file.createNewFile();
        } catch (IOException e) {
            Logger2.logException(e);
        }
    }

    /**
     * The whole file as text, or null when it is missing or cannot be read.
     */
    public static String readFileContent(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toString(UTF8);
        } catch (IOException e) {
            Logger2.logException(e);
            return null;
        } finally {
            close(in);
        }
    }

    /**
     * Adds each line of the file to lines. A missing file adds nothing.
     */
    public static void readLines(String path, List<String> lines) throws IOException {
        File file = new File(path);
        if (!file.exists()) {
            return;
        }
        BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), UTF8));
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
        } finally {
            close(reader);
        }
    }

    /**
     * Writes content, followed by a line break when newLine is set.
     */
    public static boolean writeLine(String content, boolean newLine, String path, boolean append) {
        return write(content + (newLine ? "\n" : ""), null, path, append);
    }

    public static boolean writeLines(List<String> lines, boolean newLine, String path, boolean append) {
        return writeLines(lines, newLine, null, path, append);
    }

    /**
     * Writes the lines one after another, each followed by a line break when newLine is set. An
     * empty or null encoding means UTF-8.
     */
    public static boolean writeLines(List<String> lines, boolean newLine, String encoding, String path, boolean append) {
        StringBuilder builder = new StringBuilder();
        for (String line : lines) {
            builder.append(line);
            if (newLine) {
                builder.append("\n");
            }
        }
        return write(builder.toString(), encoding, path, append);
    }

    /**
     * Writes the list as JSON to dir + fileName.
     */
    public static boolean writeList(List<?> list, String dir, String fileName, boolean newLine, boolean append) {
        return writeJson(list, dir, fileName, newLine, append);
    }

    /**
     * Writes the object as JSON to dir + fileName; fileName starts with "/".
     */
    public static boolean writeJson(Object object, String dir, String fileName, boolean newLine, boolean append) {
        String json = new Gson().toJson(object);
        return writeLine(json, newLine, dir + fileName, append);
    }

    private static boolean write(String content, String encoding, String path, boolean append) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        Writer writer = null;
        try {
            writer = new OutputStreamWriter(new FileOutputStream(file, append),
                    encoding == null || encoding.length() == 0 ? UTF8 : encoding);
            writer.write(content);
            writer.flush();
            return true;
        } catch (IOException e) {
            Logger2.logException(e);
            return false;
        } finally {
            close(writer);
        }
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }
}

/*
 * Small file helpers. makeFile ensures a file and its parent folders exist, writeSting writes or
 * appends UTF-8 text, and closeCloseable closes quietly. Each prints and swallows exceptions, and
 * the ones that return a value report failure as false.
 */
package com.dorsano.video.dexloader.util;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

public class FileUtils {

    public static boolean makeFile(File file) {
        try {
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            // True when the file already existed or was just created. A failed mkdirs is not
            // checked; it shows up as createNewFile throwing, which gives false.
            return file.exists() || file.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean writeSting(String content, boolean append, String filePath, boolean newLine) {
        Writer writer = null;
        try {
            writer = new OutputStreamWriter(new FileOutputStream(filePath, append), "UTF-8");
            writer.write(content);
            if (newLine) {
                writer.write("\n");
            }
            writer.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // Closes the writer when an exception skipped the close above.
            closeCloseable(writer);
        }
    }

    public static void closeCloseable(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

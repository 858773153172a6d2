/*
 * Runs a shell command through Runtime.exec and collects its standard output as a list of lines.
 * getSystemProperty builds on this to read one Android property through getprop. execLines reads
 * until end of stream, then destroys the process and closes the reader in a finally block. It logs
 * I/O and security errors before rethrowing them.
 */
package com.dorsano.video.util;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class CommandUtils {
    private static final String TAG = CommandUtils.class.getSimpleName();

    /**
     * Throwing here means the class cannot be instantiated, even through reflection.
     */
    private CommandUtils() {
        throw new AssertionError();
    }

    public static List<String> exec2(String command) throws IOException {
        return execLines(command, true);
    }

    /**
     * With trim true, each line is trimmed and blank lines are dropped; for example "  a " becomes
     * "a" and "   " is skipped. With trim false, lines are kept verbatim.
     */
    public static List<String> execLines(String command, boolean trim) throws IOException {
        List<String> result = new ArrayList<>();

        BufferedReader reader = null;
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(command);
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                if (trim) {
                    String l = line.trim();
                    if (l.length() != 0) {
                        result.add(l);
                    }
                } else {
                    result.add(line);
                }
            }
        } catch (IOException e) {
            Log.e(TAG, "IOException occurred while executing '" + command + "'.");
            throw e;
        } catch (SecurityException e) {
            Log.e(TAG, "SecurityException occurred while executing '" + command + "'.");
            throw e;
        } finally {
            // Both cleanups run whether reading finished or threw, and destroy happens before the
            // reader is closed.
            if (process != null) {
                process.destroy();
            }
            if (reader != null) {
                reader.close();
            }
        }
        return result;
    }

    /**
     * Returns null for a null or empty name and for any exec failure; otherwise returns the first
     * non-blank output line.
     */
    public static String getSystemProperty(String propName) {
        if (propName == null || propName.length() == 0) {
            return null;
        }
        List<String> result;
        try {
            result = exec2("getprop " + propName);
            // Empty output leaves the list empty, so get(0) throws IndexOutOfBoundsException,
            // which the catch below turns into null.
            String value = result.get(0);
            value = value.trim();
            return value;
        } catch (IOException e) {
            return null;
        } catch (SecurityException e) {
            return null;
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

}

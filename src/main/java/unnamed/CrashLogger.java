package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The TV crash log: time-stamped lines appended to crash.log in the app's files; the file is
 * started afresh once it passes 256 KB.
 */
public final class CrashLogger {
    public static synchronized void log(Context context, String message) {
        try {
            File file = new File(context.getFilesDir(), "crash.log");
            boolean append = file.length() < 256 * 1024;
            try (FileWriter out = new FileWriter(file, append)) {
                out.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()) + " " + message + "\n");
            }
        } catch (Throwable ignored) {
        }
    }
}

/*
 * Appends text lines to per-day log files in a directory under the app's no-backup storage. On
 * first use, resolveLogDirectory creates the directory and moves log-named files into it from
 * "logs" folders in external files storage (when mounted) and in no-backup storage. Later calls
 * return the cached directory. writeLine builds the file name from the prefix and the current
 * date, appends the line, and calls the callback's onLogFileCreated when the file did not exist
 * before. The untyped fields hold a Context and a Clock with the first constructor, or a File and
 * a String with the second, and each accessor casts to one of those shapes.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Iterator;

public final class FileLogWriter {

    /**
     * Cached for the whole process and shared by every instance. It is set inside the synchronized
     * resolveLogDirectory.
     */
    private static File logDirectory;
    /**
     * Holds a Context with the first constructor and a File with the second. writeLine needs the
     * Context form, and getStorage needs the File form.
     */
    private final Object storage;
    private final String filePrefix;
    /**
     * The second constructor leaves this null unless setCallback assigns it. writeLine calls it
     * whenever it creates a new file.
     */
    private Object callback;
    private final Object settings;

    public FileLogWriter(final Context context, final String filePrefix, final LogFileConfig callback, final Clock settings) {
        this.callback = callback;
        this.storage = context;
        this.filePrefix = filePrefix;
        this.settings = settings;
    }

    public FileLogWriter(final String filePrefix,final File storage , final String settings) {
        this.filePrefix = filePrefix;
        this.storage = storage;
        this.settings = settings;
    }

    public static LogFileConfig getCallback(final FileLogWriter fileLogWriter) {
        return (LogFileConfig)fileLogWriter.callback;
    }

    public static void setCallback(final FileLogWriter fileLogWriter, final LogFileConfig callback) {
        fileLogWriter.callback = callback;
    }

    /**
     * For each file FileUtils lists under dir whose name passes LogFileConfig.isLogFileName,
     * copies it into targetDir and then deletes the source. Afterwards, dir itself is deleted if
     * its listing is empty.
     */
    private static void moveLogs(final File dir, final File targetDir) {
        if (dir.exists()) {
            final Iterator<File> iterator = FileUtils.listFiles(dir, true).iterator();
            while (iterator.hasNext()) {
                final File file = iterator.next();
                if (LogFileConfig.isLogFileName(file.getName())) {
                    try {
                        FileUtils.copyFile(file, new File(targetDir, file.getName()));
                    }
                    catch (IOException ex) {}
                    // The source is deleted after the copy attempt whatever its outcome, because
                    // the IOException is swallowed above.
                    file.delete();
                }
            }
            if (FileUtils.listFiles(dir, false).isEmpty()) {
                dir.delete();
            }
        }
    }

    public static File getStorage(final FileLogWriter fileLogWriter) {
        return (File)fileLogWriter.storage;
    }

    /**
     * Synchronized so that concurrent first calls create the directory and move the old logs only
     * once.
     */
    public static synchronized File resolveLogDirectory(final Context context) {
        final File logDirectory = FileLogWriter.logDirectory;
        if (logDirectory == null) {
            FileLogWriter.logDirectory = new File(context.getNoBackupFilesDir(), "dortelor-logs");
            if (!FileLogWriter.logDirectory.exists()) {
                FileLogWriter.logDirectory.mkdir();
            }
            // The external files folder is read only when the storage state string is "mounted".
            if (Environment.getExternalStorageState().equals("mounted")) {
                moveLogs(new File(context.getExternalFilesDir((String)null), "logs"), FileLogWriter.logDirectory);
            }
            moveLogs(new File(context.getNoBackupFilesDir(), "logs"), FileLogWriter.logDirectory);
        }
        return FileLogWriter.logDirectory;
    }

    public static String getFilePrefix(final FileLogWriter fileLogWriter) {
        return  fileLogWriter.filePrefix;
    }

    public static String getSettings(final FileLogWriter fileLogWriter) {
        return (String)fileLogWriter.settings;
    }

    public void writeLine(final String value) {
        // Requires the first constructor, because storage is cast to Context here.
        final File resolveLogDirectory = resolveLogDirectory((Context)this.storage);
        final String filePrefix = this.filePrefix;
        final Clock settings = (Clock)this.settings;
        final long currentTimeMillis = System.currentTimeMillis();
        // getClass only null-checks the clock. The timestamp itself comes from
        // System.currentTimeMillis.
        settings.getClass();
        // The name is the prefix, a dash, and the date as yyyyMMdd, so each calendar day gets its
        // own file. For example, prefix "app" yields "app-" followed by eight date digits.
        final File logFile = new File(resolveLogDirectory, filePrefix + "-" + com.dortelor.sdk.util.b.a(currentTimeMillis, "yyyyMMdd"));
        // Existence is checked before opening, because FileWriter in append mode creates a missing
        // file.
        final boolean exists = logFile.exists();
        try (final FileWriter fileWriter = new FileWriter(logFile, true);
             final PrintWriter printWriter = new PrintWriter(fileWriter)) {
            printWriter.println(value);
        }
        catch (IOException ex) {
        }
        // Write errors are swallowed, so the callback still fires for a file that did not exist
        // beforehand.
        if (!exists) {
            ((LogFileConfig)this.callback).onLogFileCreated();
        }
    }
}

/*
 * Prepares a debug log file under the app's files directory, inside the fixed DEBUG_LOGS_DIR
 * subfolder, after pruning that folder. The constructor keeps at most five existing files and then
 * names the new file filename plus ".txt". outputStream starts out null.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class FileLogger {

    public FileOutputStream outputStream;
    public final File logFile;
    public final long maxFileSize;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public static final String DEBUG_LOGS_DIR = StringUtils2.joinAll(new StringBuilder("helpshift"), File.separator, "debugLogs");

    public FileLogger(Context context, String filename, long maxFileSize) {
        final File dir = new File(context.getFilesDir(), DEBUG_LOGS_DIR);
        dir.mkdirs();

        File[] files = dir.listFiles();
        // With seven files, Arrays.sort orders them by path and the loop runs for i = 0 and 1,
        // deleting the two that sort first.
        if (files != null && files.length > 5) {
            Arrays.sort(files);
            for (int i = 0; i < files.length - 5; i++) {
                if (!files[i].delete()) {
                    Objects.toString(files[i]);
                }
            }
        }

        logFile = new File(dir, StringUtils2.concat(filename, ".txt"));
        this.maxFileSize = maxFileSize;
    }
}

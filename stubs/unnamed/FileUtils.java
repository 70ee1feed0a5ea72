// Stand-in for the driving-detection SDK's file helper: lists the files of a folder (optionally of its subfolders too) and copies a file.
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

public final class FileUtils {
    public static List<File> listFiles(File dir, boolean recursive) {
        List<File> files = new ArrayList<>();
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    if (recursive) {
                        files.addAll(listFiles(child, true));
                    }
                } else {
                    files.add(child);
                }
            }
        }
        return files;
    }

    public static void copyFile(File source, File target) throws IOException {
        Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}

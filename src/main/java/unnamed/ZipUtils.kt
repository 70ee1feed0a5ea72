package unnamed

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Packs a folder, with its subfolders, into one zip file.
 */
object ZipUtils {

    /** Entry names are relative to sourceDir; a zip file inside sourceDir is not packed into itself. */
    @JvmStatic
    fun zipDirectory(sourceDir: String, zipPath: String) {
        val root = File(sourceDir)
        val target = File(zipPath)
        ZipOutputStream(FileOutputStream(target)).use { zip ->
            root.walkTopDown().filter { it.isFile && it.absolutePath != target.absolutePath }.forEach { file ->
                zip.putNextEntry(ZipEntry(file.relativeTo(root).path))
                FileInputStream(file).use { it.copyTo(zip) }
                zip.closeEntry()
            }
        }
    }
}

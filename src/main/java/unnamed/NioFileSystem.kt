/*
 * Provides file metadata and atomic moves through java.nio.file. metadataOrNull reads the basic
 * attributes of the path itself, turns any file system error into null and turns zero timestamps
 * into null. atomicMove replaces the target in one step and maps nio exceptions to
 * FileNotFoundException or IOException.
 */
package unnamed

import java.io.FileNotFoundException
import java.io.IOException
import java.nio.file.FileSystemException
import java.nio.file.Files
import java.nio.file.LinkOption
import java.nio.file.NoSuchFileException
import java.nio.file.StandardCopyOption
import java.nio.file.attribute.BasicFileAttributes
import java.nio.file.attribute.FileTime

internal class NioFileSystem : BaseFileSystem() {

    @Throws(IOException::class)
    override fun metadataOrNull(path: DiskFile): PathMetadata? {
        val nioPath = path.toNioPath()
        val attributes: BasicFileAttributes
        try {
            // NOFOLLOW_LINKS reports on a symbolic link itself, so isSymbolicLink can be true and
            // the link's target is read below.
            attributes = Files.readAttributes(nioPath, BasicFileAttributes::class.java,
                LinkOption.NOFOLLOW_LINKS
            )
        } catch (e: FileSystemException) {
            // file doesn't exist, isn't readable etc.
            return null
        }

        val symlinkTarget = if (attributes.isSymbolicLink) Files.readSymbolicLink(nioPath) else null

        return PathMetadata(
            isRegularFile = attributes.isRegularFile,
            isDirectory = attributes.isDirectory,
            symlinkTarget = symlinkTarget?.run { toString().toPath() },
            size = attributes.size(),
            createdAtMillis = attributes.creationTime()?.fileTimeToMillis(),
            lastModifiedAtMillis = attributes.lastModifiedTime()?.fileTimeToMillis(),
            lastAccessedAtMillis = attributes.lastAccessTime()?.fileTimeToMillis()
        )
    }

    @Throws(IOException::class)
    override fun atomicMove(source: DiskFile, target: DiskFile) {
        try {
            Files.move(
                source.toNioPath(),
                target.toNioPath(),
                StandardCopyOption.ATOMIC_MOVE,
                StandardCopyOption.REPLACE_EXISTING
            )
        } catch (e: NoSuchFileException) {
            // A missing path surfaces as FileNotFoundException carrying the nio message.
            throw FileNotFoundException(e.message)
        } catch (e: UnsupportedOperationException) {
            // Thrown when the file system can't honour the copy options; callers only ever see an
            // IOException.
            throw IOException("atomic move not supported")
        }
    }

    override fun toString(): String = "NioSystemFileSystem"

    /**
     * A time of 0 ms comes back as null, so that field reads as absent; any other value is kept as
     * it is.
     */
    private fun FileTime.fileTimeToMillis(): Long? = toMillis().let { if (it == 0L) null else it }
}

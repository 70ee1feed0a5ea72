/*
 * Wraps a BaseFileSystem and forwards each operation to it after a checkArguments hook. Two calls
 * do more than forward: list copies and sorts the delegate's entries, and sink first creates any
 * missing parent directories.
 */
package unnamed

import java.io.IOException

class ForwardingPathFileSystem(
    val delegate: BaseFileSystem
) : FileSystem() {

    override fun list(dir: DiskFile): List<DiskFile> {
        checkArguments(dir, "list", "dir")
        val result = mutableListOf<DiskFile>()
        // A null entry from the delegate throws here; the rest are copied into a new list before
        // sorting.
        for (element in this.delegate.list(dir)) {
            result += element!!
        }
        ListSorter.sort(result)
        return result
    }

    override fun metadataOrNull(path: DiskFile): FileMetadata? {
        checkArguments(path, "metadataOrNull", "path")
        val metadata = this.delegate.metadataOrNull(path) ?: return null
        // Metadata with no symlink target is returned as is; otherwise a new FileMetadata with the
        // same field values is returned.
        val underlyingFilePath = metadata.symlinkTarget ?: return metadata
        return FileMetadata(
            metadata.isRegularFile,
            metadata.isDirectory,
            underlyingFilePath,
            metadata.size,
            metadata.createdAtMillis,
            metadata.lastModifiedAtMillis,
            metadata.lastAccessedAtMillis,
            metadata.extras
        )
    }

    override fun openReadOnly(file: DiskFile): FileHandle {
        checkArguments(file, "openReadOnly", "file")
        return this.delegate.openReadOnly(file)
    }

    override fun source(file: DiskFile): Source {
        checkArguments(file, "source", "file")
        return this.delegate.source(file)
    }

    override fun sink(
        file: DiskFile,
        mustCreate: Boolean
    ): RawSink {
        // Create any missing parent directories before opening the sink.
        var parent = file.parent
        if (parent != null) {
            val missing = ArrayDeque<DiskFile>()
            // Walks up from the immediate parent and stops at the first ancestor that exists or at
            // the root. Using addFirst keeps the outermost directory first: for /a/b/c/f with only
            // /a present, the queue is [/a/b, /a/b/c].
            while (true) {
                if (!(parent != null && !exists(parent))) {
                    break
                }
                missing.addFirst(parent)
                parent = parent.parent
            }
            for (dir in missing) {
                checkArguments(dir!!, "createDirectory", "dir")
                // Directories are made with java.io.File, not the delegate. A failed mkdir is
                // accepted only if the delegate then reports a directory at that path; otherwise
                // an IOException is thrown.
                if (!dir.toFile().mkdir()) {
                    val metadata = this.delegate.metadataOrNull(dir)
                    if (metadata == null || !metadata.isDirectory) {
                        throw IOException("failed to create directory: $dir")
                    }
                }
            }
        }
        checkArguments(file, "sink", "file")
        // mustCreate is passed on unchanged, so the delegate alone decides whether the file may
        // already exist.
        return this.delegate.sink(file, mustCreate)
    }

    fun atomicMove(
        source: DiskFile,
        target: DiskFile
    ) {
        checkArguments(source, "atomicMove", "source")
        checkArguments(target, "atomicMove", "target")
        this.delegate.atomicMove(source, target)
    }

    override fun delete(path: DiskFile) {
        checkArguments(path, "delete", "path")
        this.delegate.delete(path)
    }

    override fun toString(): String {
        return "${ForwardingPathFileSystem::class.simpleName}(${this.delegate})"
    }

    companion object {
        // Performs no checks; path arguments pass through unchanged.
        @JvmStatic
        fun checkArguments(
            path: DiskFile,
            functionName: String,
            parameterName: String
        ) {
        }
    }
}

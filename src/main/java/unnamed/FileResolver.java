package unnamed;

import java.io.File;

/**
 * Maps a key to a file on disk, or writes a request's data for that key.
 */
public interface FileResolver {
    File resolveFile(FileKey key);

    void writeTo(FileKey key, ApiRequest request);
}

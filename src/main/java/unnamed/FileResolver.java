/*
 * Contract that maps a Glide Key to a File and writes an ApiRequest under a key.
 */
package unnamed;

import com.bumptech.glide.load.Key;

import java.io.File;

public interface FileResolver {
    File resolveFile(Key key);

    void writeTo(Key key, ApiRequest request);
}

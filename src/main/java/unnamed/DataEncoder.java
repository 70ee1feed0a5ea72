package unnamed;

import com.bumptech.glide.load.Options;

import java.io.File;

/**
 * Writes one piece of data to a file with the given options; returns whether the write succeeded.
 */
public interface DataEncoder {
    boolean encode(Object data, File file, Options options);
}

package unnamed;

import java.io.File;

/**
 * Writes one piece of data to a file with the given options; returns whether the write succeeded.
 */
public interface DataEncoder {
    boolean encode(Object data, File file, EncodeOptions options);
}

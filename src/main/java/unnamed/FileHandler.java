package unnamed;

import java.io.File;

/**
 * Handles a file for a model with the given request options and returns a boolean result.
 */
public interface FileHandler {
    boolean handleFile(Object model, File file, RequestOptions requestOptions);
}

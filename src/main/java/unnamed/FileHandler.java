/*
 * Single-method contract that takes a model, a File and Glide request Options, and answers with a
 * boolean.
 */
package unnamed;

import com.bumptech.glide.load.Options;

import java.io.File;

public interface FileHandler {
    boolean handleFile(Object model, File file, Options requestOptions);
}

/*
 * Source contract adding length, a type string and seekability to BaseSource; getLength may throw
 * IOException.
 */
package unnamed;

import java.io.IOException;

public interface MediaSource extends BaseSource {
    long getLength() throws IOException;

    String getType();

    boolean isSeekable();
}

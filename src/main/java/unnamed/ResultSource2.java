/*
 * Loads a single result, possibly failing with IOException, and can then be closed.
 */
package unnamed;

import java.io.IOException;

public interface ResultSource2 {
    Object load() throws IOException;
    void close();
}

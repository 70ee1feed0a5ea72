/*
 * Declares byte-source reads: skipping, ints, shorts and filling an array.
 */
package unnamed;

import java.io.IOException;

public interface DataReader {

    long skip(long n) throws IOException;

    int readInt() throws IOException;

    short readShort() throws IOException;

    int readFully(int len, byte[] b) throws IOException;
}

/*
 * Contract for objects that write their content to a supplied OutputStream.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public interface StreamWriter {

  void writeTo(OutputStream out) throws IOException;
}

/*
 * Holds one class-wide Logger named after this class's fully qualified name, created when the
 * class initializes.
 */
package unnamed;

import java.util.Arrays;
import java.util.logging.Logger;

public abstract class HttpMethodSupport {
    public static final Logger LOGGER;

    static {
        LOGGER = Logger.getLogger(HttpMethodSupport.class.getName());
        Arrays.sort(new String[]{"DELETE", "GET", "POST", "PUT"});
    }

}

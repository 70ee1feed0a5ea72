/*
 * Publishes the production Stage as a shared constant; the static block only builds a local AUTO
 * region.
 */
package unnamed;

import com.amazon.identity.auth.device.api.authorization.Region;
import com.amazon.identity.auth.device.authorization.Stage;

public abstract class AmazonAuthConfig {
    public static final Stage stage = Stage.PROD;

    static {
        Region region = Region.AUTO;
    }
}

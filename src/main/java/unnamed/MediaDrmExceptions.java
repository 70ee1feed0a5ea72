/*
 * Static type checks that tell whether an error is a MediaDrm server denial or a not-provisioned
 * error.
 */
package unnamed;

import android.media.DeniedByServerException;
import android.media.NotProvisionedException;

public abstract class MediaDrmExceptions {
    public static boolean isDeniedByServer(Throwable error) {
        return error instanceof DeniedByServerException;
    }

    public static boolean isNotProvisioned(Throwable error) {
        return error instanceof NotProvisionedException;
    }
}

package unnamed;

import android.os.Bundle;
import android.os.IInterface;

/**
 * Simple callback interface to return a Bundle to the caller.
 */
public interface BundleCallback extends IInterface {
    /**
     * Extends IInterface so an implementation can be handed across a binder.
     */
    void onResult(Bundle bundle);
}

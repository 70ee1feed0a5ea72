/*
 * Supplies an Android Bundle to callers through a single getter.
 */
package unnamed;

import android.os.Bundle;

public interface BundleProvider {
    Bundle getBundle();
}

/*
 * Callback interface that receives a single Fragment.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public interface FragmentCallback {
    void accept(Fragment item);
}

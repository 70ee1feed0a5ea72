/*
 * Binder interface with one callback method that receives a result as a Bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

public interface IResultCallback extends IInterface {
    void onResult(Bundle bundle);
}

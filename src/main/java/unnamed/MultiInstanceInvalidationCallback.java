/*
 * Binder interface whose onInvalidated receives a string array and may throw RemoteException
 * across processes.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface MultiInstanceInvalidationCallback extends IInterface {
    /**
     * Replacing '$' with '.' gives the descriptor
     * androidx.room.IMultiInstanceInvalidationCallback.
     */
    public static final String DESCRIPTOR_NAME = "androidx$room$IMultiInstanceInvalidationCallback".replace('$', '.');

    void onInvalidated(String[] strArr) throws RemoteException;
}

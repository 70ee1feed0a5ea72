/*
 * Binder interface for delivering an int result code with a Bundle; DESCRIPTOR is built at runtime
 * by replacing '$' with '.'.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface IResultReceiver extends IInterface {
    public static final String DESCRIPTOR = "android$support$v4$os$IResultReceiver".replace('$', '.');

    void C(int n, Bundle bundle) throws RemoteException;
}

/*
 * Returns the publicly settable remote binder unchanged from asBinder.
 */
package unnamed;

import android.os.IBinder;

public final class BinderProxy implements ServiceInterface {

    public IBinder remote;
    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}

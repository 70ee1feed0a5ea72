/*
 * Base for a remote call that carries an error code, with hooks for execution, results and
 * failures.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class RemoteCallback {
    public final int errorCode;

    public RemoteCallback(int i) {
        this.errorCode = i;
    }

    public abstract void onResult(PersonPropertyBuilder personPropertyBuilder, boolean z10);

    public abstract void onFailureStatus(Status status);

    public abstract void onExecute( ConnectionHolder connectionHolder) throws DeadObjectException;

    public abstract void onRuntimeFailure(RuntimeException runtimeException);

    /**
     * Wraps a RemoteException in a Status with code 19 and the message "SimpleName:
     * localizedMessage". For example, a DeadObjectException with no message gives
     * "DeadObjectException: null".
     */
    public static Status statusFromRemoteException(RemoteException remoteException) {
        return new Status(19, remoteException.getClass().getSimpleName() + ": " + remoteException.getLocalizedMessage(), null);
    }
}

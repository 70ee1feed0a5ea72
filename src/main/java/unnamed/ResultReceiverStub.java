/*
 * A Binder stub that receives onReceiveResult calls through IPC and passes each result code and
 * optional Bundle on to a ResultReceiver. onTransact answers the interface query and transaction 1
 * itself and hands every other code to Binder.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.os.ResultReceiver;

public final class ResultReceiverStub extends Binder implements IResultReceiver {
    public static final int FLAGS = 0;
    public final ResultReceiver receiver;

    public ResultReceiverStub(ResultReceiver resultReceiver) {
        this.receiver = resultReceiver;
        // With the interface attached, a local queryLocalInterface for the descriptor returns this
        // object directly.
        attachInterface(this, IResultReceiver.DESCRIPTOR);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final void onReceiveResult(int i, Bundle bundle) {
        this.receiver.a(i, bundle);
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        Bundle bundle = null;
        // Codes 1 to 16777215 span FIRST_CALL_TRANSACTION to LAST_CALL_TRANSACTION, and only for
        // these is the caller's interface token checked.
        if (i >= 1 && i <= 16777215) {
            parcel.enforceInterface(IResultReceiver.DESCRIPTOR);
        }
        // This code is Binder's INTERFACE_TRANSACTION, which is answered with the descriptor
        // string.
        if (i == 1598968902) {
            parcel2.writeString(IResultReceiver.DESCRIPTOR);
            return true;
        } else if (i != 1) {
            return super.onTransact(i, parcel, parcel2, i2);
        } else {
            int readInt = parcel.readInt();
            // The result code is read first; after it, a non-zero int means a Bundle follows, and
            // zero gives a null Bundle.
            if (parcel.readInt() != 0) {
                bundle = Bundle.CREATOR.createFromParcel(parcel);
            }
            onReceiveResult(readInt, bundle);
            return true;
        }
    }
}

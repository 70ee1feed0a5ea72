/*
 * Decodes incoming binder transactions for a Bundle callback: only code 2 is handled, reading one
 * Bundle from the parcel and passing it to onBundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public abstract class BundleCallbackStub extends BinderBase implements BundleInterface {

    public BundleCallbackStub(String str) {
        super(str);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Any other code returns false, leaving that transaction unhandled here.
        if (code == 2) {
            Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
            Bundle bundle = (Bundle) ParcelHelper.readParcelable(data);
            ParcelHelper.checkEnd(data);
            onBundle(bundle);
            return true;
        }
        return false;
    }
}

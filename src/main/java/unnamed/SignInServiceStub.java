/*
 * Dispatches incoming sign-in callback transactions by code. Codes 3, 4, 6, 7 and 9 only read
 * their parcelable arguments and discard them. Code 8 reads a zak response and posts a mode 4
 * ResultCallbackTask to the coordinator's handler. Unknown codes return false without writing a
 * reply.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.base.zab;
import com.google.android.gms.internal.base.zac;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zak;

public abstract class SignInServiceStub extends zab {
    public SignInServiceStub(String descriptor) {
        super(descriptor);
    }

    @Override
    public final boolean zaa(int code, Parcel parcel, Parcel reply, int flags) {
        switch (code) {
            case 3:
                zac.zaa(parcel, ConnectionResult.CREATOR);
                zac.zaa(parcel, zaa.CREATOR);
                zac.zab(parcel);
                break;
            case 4:
                zac.zaa(parcel, Status.CREATOR);
                zac.zab(parcel);
                break;
            case 6:
                zac.zaa(parcel, Status.CREATOR);
                zac.zab(parcel);
                break;
            case 7:
                zac.zaa(parcel, Status.CREATOR);
                zac.zaa(parcel, GoogleSignInAccount.CREATOR);
                zac.zab(parcel);
                break;
            case 8:
                zak signInResponse = (zak) zac.zaa(parcel, zak.CREATOR);
                zac.zab(parcel);
                // Only instances that are SignInCoordinators can take code 8. The response is
                // handled later on the handler's thread, not inside the binder call.
                SignInCoordinator signInCoordinator = (SignInCoordinator) this;
                ResultCallbackTask resultCallbackTask = new ResultCallbackTask(4, signInCoordinator, signInResponse);
                signInCoordinator.handler.post(resultCallbackTask);
                break;
            case 9:
                zac.zaa(parcel, zag.CREATOR);
                zac.zab(parcel);
                break;
            default:
                return false;
        }
        // Every handled code, including those whose arguments are ignored, answers with a
        // no-exception reply and true.
        reply.writeNoException();
        return true;
    }
}

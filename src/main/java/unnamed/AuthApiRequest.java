/*
 * One auth API call whose mode chooses the remote operation. doExecute takes the service proxy
 * from the client, writes a result callback and then the client's options into a parcel from that
 * proxy, and sends it with code 102 for mode 0 or 103 for any other mode.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.auth_api.zba;
import com.google.android.gms.internal.auth_api.zbc;

public final class AuthApiRequest extends AuthApiCall {
    public final int mode;

    public AuthApiRequest(GoogleApiClient googleApiClient, int mode) {
        super(AuthApiContext.API, googleApiClient);
        this.mode = mode;
    }

    @Override
    public final ApiResultBase createFailedResult(Status status) {
        switch (this.mode) {
            default:
                return status;
        }
    }

    @Override
    public final void doExecute(ApiClient2 apiClient) throws RemoteException {
        // The two branches differ only in the callback's second argument, 0 or 1, and the code
        // passed to zbb. Any mode other than 0, for example 1 or 7, takes the default branch.
        switch (this.mode) {
            case 0: {
                ServiceClient client = (ServiceClient) apiClient;
                zba service = (AuthServiceProxy) client.getService();
                AuthResultCallback callback = new AuthResultCallback(this, 0);
                Parcel parcel = service.zba();
                zbc.zbd(parcel, callback);
                zbc.zbc(parcel, client.options);
                service.zbb(102, parcel);
                return;
            }
            default: {
                ServiceClient client = (ServiceClient) apiClient;
                zba service = (AuthServiceProxy) client.getService();
                AuthResultCallback callback = new AuthResultCallback(this, 1);
                Parcel parcel = service.zba();
                zbc.zbd(parcel, callback);
                zbc.zbc(parcel, client.options);
                service.zbb(103, parcel);
                return;
            }
        }
    }

    @Override
    public final void setResult(Object result) {
        setResult((ApiResultBase) result);
    }
}

package unnamed;

import com.dortelor.sdk.Dortelor;
import com.dortelor.sdk.UserLinker;
import com.dortelor.sdk.UserLinkerAsync;
import com.dortelor.sdk.UserLinkerCallback;

public final class UserLinkerAdapter implements UserLinkerAsync {

    public final int mode;
    public final UserLinker linker;

    public UserLinkerAdapter(final UserLinker linker, final int mode) {
        this.mode = mode;
        this.linker = linker;
    }

    @Override
    public final void link(String installationId, UserLinkerCallback callback) {
        // Mode 0 passes the linker, id and callback to Dortelor.S. Any other mode calls the
        // linker synchronously on this thread and reports its boolean result to the callback.
        switch (mode) {
            case 0:
                Dortelor.S(this.linker, installationId, callback);
                break;
            default:
                if (this.linker.link(installationId)) {
                    callback.onSuccess();
                } else {
                    callback.onFailure();
                }
                break;
        }
    }
}

/*
 * SdkAction that calls one of two static Dortelor methods on the stored instance. Action 0 calls
 * b0, and any other value calls a0.
 */
package unnamed;

import com.dortelor.sdk.Dortelor;

public final class SdkActionRunner implements SdkAction {
    public final int action;
    public final Dortelor sdk;

    public SdkActionRunner(Dortelor dortelor, int action) {
        this.action = action;
        this.sdk = dortelor;
    }

    @Override
    public final void execute() {
        switch (this.action) {
            case 0: {
                Dortelor.b0(this.sdk);
                return;
            }
            default: {
                Dortelor.a0(this.sdk);
            }
        }
    }
}

/*
 * Deferred SDK call: the Dortelor instance, settings and token are captured at construction and
 * handed to one of two static Dortelor methods, chosen by mode, when execute runs.
 */
package unnamed;

import com.dortelor.sdk.Dortelor;

public final class DortelorTask implements SdkAction {
    public final int mode;
    public final Dortelor dortelor;
    public final SdkSettings settings;
    public final String token;

    public DortelorTask(Dortelor dortelor, SdkSettings settings, String token, int mode) {
        this.mode = mode;
        this.dortelor = dortelor;
        this.settings = settings;
        this.token = token;
    }

    @Override
    public final void execute() {
        // Mode 0 goes to G; every other mode value goes to N, so an unexpected mode is not
        // rejected.
        switch(this.mode) {
            case 0:
                SdkSettings option = settings;
                Dortelor.G(dortelor, option, this.token);
                break;
            default:
                SdkSettings settings = this.settings;
                Dortelor.N(dortelor, settings, this.token);
        }
    }
}

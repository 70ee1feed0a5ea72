/*
 * Function0 that calls a static PLYActivity method on its stored activity and returns the result:
 * s for mode 0 and t for any other mode.
 */
package unnamed;

import io.fenteno.views.PLYActivity;

import kotlin.jvm.functions.Function0;

public final class PlyActivityInvoker implements Function0 {
    public final int mode;
    public final PLYActivity activity;

    public PlyActivityInvoker(PLYActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return PLYActivity.s(this.activity);
            default:
                return PLYActivity.t(this.activity);
        }
    }
}

/*
 * Socket callback whose behaviour is fixed by kind. Kind 0 toasts the first argument, and kind 1
 * toasts it with a "user-room: " prefix. Any other kind posts the whole argument array to the main
 * thread in a MultiTaskRunnable.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.bellezo.app.activities.application.App;

public final class SocketEventListener2 implements SocketCallback {
    public final int kind;

    public SocketEventListener2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onEvent(Object[] args) {
        switch (kind) {
            case 0: {
                int state = TestDebugFragment.DEFAULT_INDEX;
                // A null or empty argument array, or an empty first argument, shows nothing; a
                // null first element throws NullPointerException.
                if (args != null && args.length > 0 && args[0].toString().length() > 0) {
                    args[0].toString();
                    AppUtils.showToastOnMain(App.instance, args[0].toString());
                }
                return;
            }
            case 1: {
                int state = TestDebugFragment.DEFAULT_INDEX;
                if (args != null && args.length > 0 && args[0].toString().length() > 0) {
                    args[0].toString();
                    AppUtils.showToastOnMain(App.instance, "user-room: " + args[0].toString());
                }
                return;
            }
            default:
                new Handler(Looper.getMainLooper()).post(new MultiTaskRunnable(args, 6));
                return;
        }
    }
}

package unnamed;

import android.widget.Toast;

import com.bellezo.app.activities.application.App;
import com.bellezo.app.framework.BaseModelClass;

/**
 * Posted to the main thread by AuthInterceptor. Kind 2 shows the message of a failed API response
 * to the user.
 */
public final class LayoutRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public LayoutRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            Toast.makeText(App.instance, ((BaseModelClass) target).msg, Toast.LENGTH_SHORT).show();
        }
    }
}

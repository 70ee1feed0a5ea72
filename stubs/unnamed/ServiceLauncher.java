// Stand-in for the driving-detection SDK's hand-off of a received broadcast to its receiver's work (StartTask kind 0).
package unnamed;

import android.content.Context;
import android.content.Intent;

public final class ServiceLauncher {
    private final long receivedAt;
    private final Context context;
    private final com.dortelor.sdk.c receiver;

    public ServiceLauncher(long receivedAt, Context context, com.dortelor.sdk.c receiver) {
        this.receivedAt = receivedAt;
        this.context = context;
        this.receiver = receiver;
    }

    public static void launch(ServiceLauncher launcher, Intent intent) {
        launcher.receiver.f(launcher.context, intent);
    }
}

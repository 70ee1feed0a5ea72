// Stand-in for Play Core's AppUpdateOptions (com.google.android.play.core.appupdate), which is not served: the update type a flow is started with (0 flexible, 1 immediate).
package unnamed;

public final class UpdateOptions {
    public final int appUpdateType;

    public UpdateOptions(int appUpdateType) {
        this.appUpdateType = appUpdateType;
    }
}

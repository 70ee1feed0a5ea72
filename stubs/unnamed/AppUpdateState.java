// Stand-in for Play Core's AppUpdateInfo, which is not served: status is its update availability (1 none, 2 available, 3 in progress).
package unnamed;

public final class AppUpdateState {
    public final int status;

    public AppUpdateState(int status) {
        this.status = status;
    }
}

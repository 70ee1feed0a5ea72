package unnamed;

import com.google.android.gms.maps.GoogleMap;

/**
 * Camera callback of a buddy pin click on the buddies map: once the camera has moved to the buddy,
 * the buddy's info window is shown.
 */
public final class PinClickCameraCallback implements GoogleMap.CancelableCallback {
    public final SwitchHolder holder;
    public final int kind;

    public PinClickCameraCallback(SwitchHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onFinish() {
        holder.setInfoVisible(true);
    }

    @Override
    public void onCancel() {
    }
}

/*
 * Holds the speeding alert sheet's views as final fields and gives back the root LinearLayout
 * through getRoot.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.slider.Slider;

/**
 * Views of the speeding alert sheet (dialog_speeding_alert), built by SpeedingAlertBottomSheet.
 * alertControl is the speed limit slider and valueView the selected limit text.
 */
public final class SpeedingAlertBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * Its selected state is the alert's on/off switch; the save click reads it as "1" or "0".
     */
    public final ImageView imgHighSpeedAlert;
    public final ImageView imgInfo;
    public final LinearLayout lnrNotificationSound;
    /**
     * Its float value is read on save and cut to a whole number.
     */
    public final Slider alertControl;
    public final TextView txtCancel;
    public final TextView txtDesc;
    public final TextView txtMax;
    public final TextView txtMin;
    public final TextView txtSave;
    public final TextView txtSelectedSpeedLimit;
    /**
     * Its tag carries the chosen SoundsOptions, which the save click reads for the sound file
     * name.
     */
    public final TextView txtSoundName;
    public final TextView valueView;

    public SpeedingAlertBinding(LinearLayout rootView, ImageView imgHighSpeedAlert, ImageView imgInfo,
            LinearLayout lnrNotificationSound, Slider alertControl, TextView txtCancel,
            TextView txtDesc, TextView txtMax, TextView txtMin, TextView txtSave,
            TextView txtSelectedSpeedLimit, TextView txtSoundName) {
        this.rootView = rootView;
        this.imgHighSpeedAlert = imgHighSpeedAlert;
        this.imgInfo = imgInfo;
        this.lnrNotificationSound = lnrNotificationSound;
        this.alertControl = alertControl;
        this.txtCancel = txtCancel;
        this.txtDesc = txtDesc;
        this.txtMax = txtMax;
        this.txtMin = txtMin;
        this.txtSave = txtSave;
        this.txtSelectedSpeedLimit = txtSelectedSpeedLimit;
        this.txtSoundName = txtSoundName;
        // valueView has no parameter of its own; it is the same TextView as txtSelectedSpeedLimit,
        // so text set through either field shows on one view.
        this.valueView = txtSelectedSpeedLimit;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

/*
 * Slider change listener that writes the value as whole-number text into a label on the target;
 * kind decides what target is cast to.
 */
package unnamed;

import com.google.android.material.slider.Slider;
import com.bellezo.app.activities.shareeta.ActShareETA;

public final class SliderListener implements Slider.OnChangeListener {

    public final int kind;
    public final Object target;

    public SliderListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        // kind picks the target type: 0 hours text, 1 reminder form (the permission-settings kind
        // is PermissionSettingsSliderListener).
        switch (this.kind) {
            case 0 -> {
                ((ActShareETA) this.target).shareTimeText.setText(String.format("%.0f", value) + " hr");
            }
            case 1 -> {
                AddLocationReminderFragment eta = (AddLocationReminderFragment) this.target;
                // Singular only for exactly 1: 1 gives "1 min away", and 5 gives "5 mins away".
                String minStr = value == 1 ? " min " : " mins ";
                eta.txtArrivingTime.setText(String.format("%.0f", value) + minStr + "away");
            }
        }
    }
}

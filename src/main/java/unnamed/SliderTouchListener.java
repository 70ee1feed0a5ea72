package unnamed;

import com.google.android.material.slider.Slider;

/**
 * When the user lets go of one of EtaNearbyDialog's sliders: kind 0 (time) shows the chosen time,
 * kind 1 (distance) redraws the alert circle for the chosen distance.
 */
public final class SliderTouchListener implements Slider.OnSliderTouchListener {
    public final EtaNearbyDialog dialog;
    public final int kind;

    public SliderTouchListener(EtaNearbyDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onStartTrackingTouch(Slider slider) {
    }

    @Override
    public void onStopTrackingTouch(Slider slider) {
        if (kind == 0) {
            dialog.txtProgressTime.setText(EtaNearbyDialog.formatTime(dialog.selectedOptions.selectedTime));
        } else {
            dialog.drawRadiusCircle(dialog.selectedOptions.selectedDistance);
        }
    }
}

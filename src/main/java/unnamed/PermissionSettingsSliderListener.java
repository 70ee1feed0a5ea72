package unnamed;

import com.google.android.material.slider.Slider;

/**
 * The permission-settings kind of SliderListener (its default branch), moved here verbatim:
 * nothing constructs it in this build.
 */
public final class PermissionSettingsSliderListener implements Slider.OnChangeListener {
    public final Object target;

    public PermissionSettingsSliderListener(Object target) {
        this.target = target;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        ((PermissionSettings) this.target).hoursText.setText(String.format("%.0f", value) + " Hrs");
    }
}

package unnamed;

import com.google.android.material.slider.Slider;

public interface SliderOnChangeListener {

    public abstract void onSliderValueChanged(Slider slider, float f, boolean z);

    // forwards the generic slider callback to the Slider-typed one
    default void onValueChanged(com.google.android.material.slider.c cVar, float f, boolean z) {
        // Throws ClassCastException when the source is not a Slider.
        onSliderValueChanged((Slider) cVar, f, z);
    }
}

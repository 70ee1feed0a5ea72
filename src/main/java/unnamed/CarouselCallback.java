/*
 * Adapts a CarouselView to a one-argument Kotlin function, forwarding the argument to one of two
 * static CarouselView helpers picked by mode and returning that helper's result.
 */
package unnamed;

import io.fenteno.views.presentation.containers.CarouselView;
import io.fenteno.views.presentation.models.Component;
import io.fenteno.views.presentation.views.FentenoView;

import kotlin.jvm.functions.Function1;

/**
 * Mode 0 expects a FentenoView argument and any other mode a Component; a wrong type fails the
 * cast.
 */
public final class CarouselCallback implements Function1 {
    /**
     * Passed as the first argument to whichever helper invoke calls.
     */
    public final CarouselView carousel;
    public final int mode;

    public CarouselCallback(CarouselView carouselView, int i) {
        this.mode = i;
        this.carousel = carouselView;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                CarouselView carouselView = this.carousel;
                return CarouselView.e(carouselView, (FentenoView) obj);
            default:
                CarouselView carouselView2 = this.carousel;
                return CarouselView.g(carouselView2, (Component) obj);
        }
    }
}

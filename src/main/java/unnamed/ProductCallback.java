/*
 * Kotlin callback whose action selects the outcome. Action 0 casts its argument to PLYProduct and
 * passes it to Fenteno.c, and any other value casts it to Throwable for Fenteno.f. A mismatched
 * argument throws ClassCastException.
 */
package unnamed;

import io.fenteno.ext.ProductListener;
import io.fenteno.ext.Fenteno;
import io.fenteno.models.PLYProduct;

import kotlin.jvm.functions.Function1;

public final class ProductCallback implements Function1 {

    public final int action;
    public final ProductListener listener;

    public ProductCallback(ProductListener listener, int action) {

        this.action = action;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (action) {
            case 0:
                return Fenteno.c(listener, (PLYProduct) obj);
            default:
                return Fenteno.f(listener, (Throwable) obj);
        }
    }
}

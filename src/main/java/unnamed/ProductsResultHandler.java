package unnamed;

import io.fenteno.ext.ProductsListener;
import io.fenteno.ext.Fenteno;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Forwards a product list or an error to a {@link ProductsListener}.
 */
public final class ProductsResultHandler implements Function1 {

    // 0 forwards a product list, any other value forwards an error.
    public final int kind;
    public final ProductsListener listener;

    public ProductsResultHandler(ProductsListener listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    /**
     * The result must be a List when kind is 0 and a Throwable otherwise. Any other type throws
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object result) {
        switch (kind) {
            case 0:
                return Fenteno.g(listener, (List) result);
            default:
                return Fenteno.j(listener, (Throwable) result);
        }
    }
}

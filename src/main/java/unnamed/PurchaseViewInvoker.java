/*
 * Deferred purchase call that stores a target, product vendor id, subscription offer id, theme and
 * callback, and on invoke passes them to a static method chosen by kind.
 */
package unnamed;

import io.fenteno.views.PLYPurchaseFragment;
import io.fenteno.views.presentation.PLYPresentationView;

import kotlin.jvm.functions.Function0;

public final class PurchaseViewInvoker implements Function0 {

    public final int kind;
    public final Object target;
    public final String productVendorId;
    public final String subscriptionOfferId;
    public final String theme;
    public final Function0 callback;

    public PurchaseViewInvoker(Object obj, String str, String str2, String str3, Function0 function0, int i) {
        this.kind = i;
        this.target = obj;
        this.productVendorId = str;
        this.subscriptionOfferId = str2;
        this.theme = str3;
        this.callback = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            // Kind 0 casts the target to PLYPresentationView and calls i; any other kind casts it
            // to PLYPurchaseFragment and calls x; either way, that method's result is returned.
            case 0:
                // The callback is held as a Function0 but cast to PurchaseCallback here, so it
                // must implement that type or the cast throws.
                return PLYPresentationView.i((PLYPresentationView) this.target, this.productVendorId, this.subscriptionOfferId, this.theme, (PurchaseCallback) this.callback);
            default:
                return PLYPurchaseFragment.x((PLYPurchaseFragment) this.target, this.productVendorId, this.subscriptionOfferId, this.theme, (PurchaseCallback) this.callback);
        }
    }
}

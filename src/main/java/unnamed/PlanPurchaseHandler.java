/*
 * A two-argument callback that captures a plan, activity, product and promo offer. When invoked
 * with a Boolean and a PLYError, it passes all six values to a static store manager method and
 * returns that method's result.
 */
package unnamed;

import android.app.Activity;

import io.fenteno.managers.PLYStoreManager;
import io.fenteno.models.PLYError;
import io.fenteno.models.PLYPlan;
import io.fenteno.models.PLYProduct;
import io.fenteno.models.PLYPromoOffer;

import kotlin.jvm.functions.Function2;

public final class PlanPurchaseHandler implements Function2 {
    public final PLYPlan plan;
    public final Activity activity;
    public final PLYProduct product;
    public final PLYPromoOffer promoOffer;

    public PlanPurchaseHandler(Activity activity, PLYPlan plan, PLYProduct product, PLYPromoOffer promoOffer) {
        this.plan = plan;
        this.activity = activity;
        this.product = product;
        this.promoOffer = promoOffer;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Unboxing throws NullPointerException if the first argument is null; a null second
        // argument passes through the cast.
        boolean offerApplied = (Boolean) o;
        PLYError error = (PLYError) o1;
        return PLYStoreManager.a(plan, activity, product, promoOffer, offerApplied, error);
    }
}

/*
 * Function0 that, on invoke, returns the result of one of seven static accessors on the
 * subscription detail fragment, chosen by kind. The fragment is captured at construction and
 * passed to the chosen accessor on every call.
 */
package unnamed;

import io.fenteno.views.subscriptions.tv.PLYSubscriptionDetailTvFragment;

import kotlin.jvm.functions.Function0;

public final class SubscriptionDetailProvider implements Function0 {
    public final int kind;
    public final PLYSubscriptionDetailTvFragment fragment;

    public SubscriptionDetailProvider(PLYSubscriptionDetailTvFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 5 each select one accessor; any other value, negatives included, falls to the
        // default.
        switch (this.kind) {
            case 0:
                return PLYSubscriptionDetailTvFragment.E(this.fragment);
            case 1:
                return PLYSubscriptionDetailTvFragment.H(this.fragment);
            case 2:
                return PLYSubscriptionDetailTvFragment.B(this.fragment);
            case 3:
                return PLYSubscriptionDetailTvFragment.G(this.fragment);
            case 4:
                return PLYSubscriptionDetailTvFragment.z(this.fragment);
            case 5:
                return PLYSubscriptionDetailTvFragment.D(this.fragment);
            default:
                return PLYSubscriptionDetailTvFragment.A(this.fragment);
        }
    }
}

package unnamed;

import com.bellezo.app.activities.trip.ActTripDetail;
import com.bellezo.app.framework.SpotlightModel;

/**
 * Written from its callers: kind 2 shows the trip-detail spotlight steps of an ActTripDetail
 * (ActTripDetail.showLiveLocationSpotlight); the flag shows a close button on each step.
 */
public final class FlaggedRunnable implements Runnable {
    public final Object target;
    public final boolean flag;
    public final int kind;

    public FlaggedRunnable(Object target, boolean flag, int kind) {
        this.target = target;
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 2:
                new CallbackHolder((ActTripDetail) this.target, this.flag, 1).showSpotlightSteps(new SpotlightModel());
                return;
            default:
                return;
        }
    }
}

package unnamed;

import com.bellezo.app.activities.application.App;
import com.bellezo.app.triproomdao.mytripmodel.MyTripLocationTriggerResponse;

/**
 * A step run on the background scheduler; kind 21 stores the location trigger that PitchMonitor
 * flagged as phone usage.
 */
public final class IndexedTask implements Runnable {
    public final Object target;
    public final int kind;

    public IndexedTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        App.instance.db.getMyTripLocationTriggerDao().insertTrigger((MyTripLocationTriggerResponse) target);
    }
}

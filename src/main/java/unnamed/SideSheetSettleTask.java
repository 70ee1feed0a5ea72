/*
 * Runs one queued settle step for a SideSheetBehavior reached through a QueueHolder's owner; only
 * taskType 5 does anything.
 */
package unnamed;

import com.google.android.material.sidesheet.SideSheetBehavior;

/** The settle step of material's SideSheetBehavior (kind 5 of MultiTaskRunnable). */
public final class SideSheetSettleTask implements Runnable {
    public final int taskType;
    public final Object payload;

    public SideSheetSettleTask(Object obj, int i) {
        this.taskType = i;
        this.payload = obj;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 5:
                QueueHolder queueHolder = (QueueHolder) this.payload;
                // pending is cleared before either branch runs, including the one where settleTo
                // below starts another step.
                queueHolder.pending = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) queueHolder.owner;
                ScrollTask scrollTask = sideSheetBehavior.i;
                // While scrollTask reports more scrolling, the step repeats through settleTo with
                // the same item. Otherwise w gets the item only when h equals 2, and any other h
                // ends the step.
                if (scrollTask != null && scrollTask.continueScrolling()) {
                    queueHolder.settleTo(queueHolder.item);
                    return;
                } else if (sideSheetBehavior.h == 2) {
                    sideSheetBehavior.w(queueHolder.item);
                    return;
                } else {
                    return;
                }
        }
    }
}

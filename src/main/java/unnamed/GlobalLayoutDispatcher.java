/*
 * One global-layout listener class serves several targets and picks its work by the case id given
 * at construction. Case 0 sizes and shows the drive score screen's bottom sheet, case 4 re-queues
 * a dialog's camera-move task, and case 6 updates the streak list's left arrow. Each branch first
 * unregisters this listener from the view it watches, so it acts once per registration. Ids other
 * than 0, 4 and 6 do nothing.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.bellezo.app.activities.location.viewlocation.ActMyDriveScore;
import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.FragSetNearByNotificationAlertDialog;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.observers.LambdaObserver;

import java.util.ArrayList;
import java.util.Iterator;

public final class GlobalLayoutDispatcher implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int caseId;
    public final Object target;

    public GlobalLayoutDispatcher(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    private void case0() {
        ActMyDriveScore act = (ActMyDriveScore) this.target;
        // The listener is removed before the sheet and map are resized, because those changes
        // start new layout passes that would otherwise call this method again.
        act.mainView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        new Handler(Looper.getMainLooper()).postDelayed(new TaskDispatcher2(this, 11), 500L);
        if (act.isSupervisedTrip()) {
            float visibleHeight = AppUtils.getVisibleHeight(act.mainView);
            // The peek height is the main view's visible height plus 20 dp converted to pixels,
            // truncated to an int.
            int actHeight = (int) (AppUtils.dpToPx(20.0f, act.getApplicationContext()) + visibleHeight);
            BottomSheetBehavior.from(act.bottomSheetLayout).setPeekHeight(actHeight);
            // Collapsed, so the sheet rests at the peek height just set.
            BottomSheetBehavior.from(act.bottomSheetLayout).setState(BottomSheetBehavior.STATE_COLLAPSED);
            // The same height is set again with animation off after collapsing, so the sheet lands
            // at that height without animating.
            BottomSheetBehavior.from(act.bottomSheetLayout).setPeekHeight(actHeight, false);
            act.resizeMapLayout();
            act.supervisorDataLayout.setVisibility(View.VISIBLE);
            act.bottomViewExtra.post(new DriveScoreTask(act, 20));
        }
    }

    private void case4() {
        EtaNearbyDialog dialog = (EtaNearbyDialog) this.target;
        dialog.mapView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        Handler handler = dialog.handler;
        CancelableTask moveCameraTask = dialog.moveCameraTask;
        // Any queued copy of the task is removed first, so repeated layouts leave only one camera
        // move pending, 100 ms later.
        handler.removeCallbacks(moveCameraTask);
        handler.postDelayed(moveCameraTask, 100);
    }

    private void case6() {
        FragStreakHelperBinding viewHolder = (FragStreakHelperBinding) this.target;
        viewHolder.rcvStreak.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // Direction -1 checks scrolling toward the start, so the left arrow is enabled and
        // selected only when the list is not already at its first position.
        boolean canScrollHorizontally = viewHolder.rcvStreak.canScrollHorizontally(-1);
        viewHolder.imgStreakLeftArrow.setEnabled(canScrollHorizontally);
        viewHolder.imgStreakLeftArrow.setSelected(canScrollHorizontally);
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.caseId) {
            case 0:
                case0();
                return;
            case 4:
                case4();
                return;
            case 6:
                case6();
                return;
        }
    }
}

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

/**
 * One layout listener shared by several screens; caseId chooses what to do and what type target is
 * cast to.
 */
public final class GlobalLayoutDispatcher implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int caseId;
    public final Object target;

    public GlobalLayoutDispatcher(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    /**
     * Removes itself first so this runs once per layout, then sets the bottom-sheet peek height to
     * the visible height plus 20dp for supervised trips.
     */
    private void case0() {
        ActMyDriveScore act = (ActMyDriveScore) this.target;
        act.mainView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        new Handler(Looper.getMainLooper()).postDelayed(new TaskDispatcher2(this, 11), 500L);
        if (act.isSupervisedTrip()) {
            float visibleHeight = AppUtils.getVisibleHeight(act.mainView);
            int actHeight = (int) (AppUtils.dpToPx(20.0f, act.getApplicationContext()) + visibleHeight);
            BottomSheetBehavior.from(act.bottomSheetLayout).setPeekHeight(actHeight);
            // State 4 is collapsed, so the sheet rests at the peek height just set.
            BottomSheetBehavior.from(act.bottomSheetLayout).setState(4);
            BottomSheetBehavior.from(act.bottomSheetLayout).setPeekHeight(actHeight, false);
            act.resizeMapLayout();
            act.supervisorDataLayout.setVisibility(View.VISIBLE);
            act.bottomViewExtra.post(new DeferredTask(act, 20));
        }
    }

    /**
     * Reapplies text direction and alignment only while the popup is not showing, then
     * unregisters.
     */
    private void case1() {
        androidx.appcompat.widget.b textView = (androidx.appcompat.widget.b) this.target;
        if (!textView.getInternalPopup().a()) {
            int textDirection = textView.getTextDirection();
            int textAlignment = textView.getTextAlignment();
            textView.f.n(textDirection, textAlignment);
        }
        ViewTreeObserver viewTreeObserver = textView.getViewTreeObserver();
        if (viewTreeObserver != null) {
            viewTreeObserver.removeOnGlobalLayoutListener(this);
        }
    }

    /**
     * Shows the dropdown only while the anchor is attached and partly visible; otherwise dismisses
     * it. This listener does not unregister.
     */
    private void case2() {
        DropDownHelper dialog = (DropDownHelper) this.target;
        View view = dialog.anchorView;
        dialog.getClass();
        boolean isAttachedToWindow = view.isAttachedToWindow();
        Rect rect = dialog.visibleRect;
        if (isAttachedToWindow && view.getGlobalVisibleRect(rect)) {
            dialog.computeContentWidth();
            dialog.show();
            return;
        }
        dialog.dismiss();
    }

    /**
     * On each layout, modal menus are left alone; non-modal ones are shown again while the anchor
     * is visible and dismissed otherwise.
     */
    private void case3() {
        NestedMenuPopup dialog = (NestedMenuPopup) this.target;
        if (dialog.isShowing()) {
            ArrayList arrayList = dialog.showingMenus;
            if (arrayList.size() > 0) {
                boolean modal = ((TripLocationSample) arrayList.get(0)).tripInfo.modal;
                if (modal) {
                    return;
                }
                View view = dialog.shownAnchorView;
                if (view != null && view.isShown()) {
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        ((TripLocationSample) it.next()).tripInfo.show();
                    }
                    return;
                }
                dialog.dismiss();
            }
        }
    }

    /**
     * Runs once; removing before posting keeps at most one camera move pending, delayed by 100 ms.
     */
    private void case4() {
        EtaNearbyDialog dialog = (EtaNearbyDialog) this.target;
        dialog.mapView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        Handler handler = dialog.handler;
        CancelableTask moveCameraTask = dialog.moveCameraTask;
        handler.removeCallbacks(moveCameraTask);
        handler.postDelayed(moveCameraTask, 100);
    }

    /**
     * Unregisters, disposes any running subscription, then schedules a redraw of the map.
     */
    private void case5() {
        FragSetNearByNotificationAlertDialog dialog = (FragSetNearByNotificationAlertDialog) this.target;
        TripAlertDialogBinding binding = dialog.dialog;
        if (binding != null) {
            ViewTreeObserver viewTreeObserver = binding.contentView.getViewTreeObserver();
            if (viewTreeObserver != null) {
                viewTreeObserver.removeOnGlobalLayoutListener(this);
            }
        }
        LambdaObserver lambdaObserver = dialog.disposable;
        if (lambdaObserver != null) {
            DisposableHelper.dispose(lambdaObserver);
        }
        dialog.scheduleMapRedraw();
    }

    /**
     * Enables the back button only when the container can still scroll to the left.
     */
    private void case6() {
        HorizontalScrollHolder viewHolder = (HorizontalScrollHolder) this.target;
        viewHolder.scrollContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        boolean canScrollHorizontally = viewHolder.scrollContainer.canScrollHorizontally(-1);
        viewHolder.scrollBackButton.setEnabled(canScrollHorizontally);
        viewHolder.scrollBackButton.setSelected(canScrollHorizontally);
    }

    /**
     * Example: root 2000 px and bottom 1600 gives 400 > 300, so the keyboard counts as shown. The
     * callback runs only when this changes.
     */
    private void case7() {
        KeyboardVisibilityTracker manager = (KeyboardVisibilityTracker) this.target;
        if (manager.contentView != null) {
            Rect rect = new Rect();
            manager.contentView.getWindowVisibleDisplayFrame(rect);
            int height = manager.contentView.getRootView().getHeight();
            // Keyboard counts as shown when it covers more than 15% of the root view
            boolean keyboardShown = true;
            if (height - rect.bottom <= height * 0.15d) {
                keyboardShown = false;
            }
            if (keyboardShown != manager.keyboardVisible) {
                manager.onKeyboardVisibilityChanged(keyboardShown);
            }
            manager.keyboardVisible = keyboardShown;
        }
    }

    /**
     * Used for every caseId not listed above: the menu is shown again while its anchor is visible
     * and dismissed otherwise, and modal menus are left as they are.
     */
    private void default0() {
        SingleMenuPopup viewHolder = (SingleMenuPopup) this.target;
        if (viewHolder.isShowing()) {
            MenuListWindow menu = viewHolder.popupWindow;
            boolean modal = menu.modal;
            if (modal) {
                return;
            }
            View view = viewHolder.shownAnchorView;
            if (view != null && view.isShown()) {
                menu.show();
                return;
            }
            viewHolder.dismiss();
        }
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.caseId) {
            case 0:
                case0();
                return;
            case 1:
                case1();
                return;
            case 2:
                case2();
                return;
            case 3:
                case3();
                return;
            case 4:
                case4();
                return;
            case 5:
                case5();
                return;
            case 6:
                case6();
                return;
            case 7:
                case7();
                return;
            default:
                default0();
                return;
        }
    }
}

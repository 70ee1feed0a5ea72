/*
 * Reacts to a global layout pass for one of four popup kinds chosen by caseId. The kinds are a
 * spinner's text direction and alignment, a dropdown that follows its anchor's visible area, and
 * nested or single menu popups. The menu popups are shown again or dismissed depending on their
 * anchor.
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

/**
 * AppCompat popup layout listeners (spinner text direction, dropdown, cascading and standard menu popups; the library's own copies run inside appcompat); moved out of GlobalLayoutDispatcher, kinds 1-3 and default.
 */
public final class AppCompatPopupLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int caseId;
    public final Object target;

    public AppCompatPopupLayoutListener(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    private void case1() {
        // When getInternalPopup().a() is false, the text direction and alignment go to f.n. Either
        // way the listener then removes itself, so this runs on the first layout only.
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

    private void case2() {
        DropDownHelper dialog = (DropDownHelper) this.target;
        View view = dialog.anchorView;
        dialog.getClass();
        boolean isAttachedToWindow = view.isAttachedToWindow();
        Rect rect = dialog.visibleRect;
        // The dropdown is resized and shown again only while its anchor is attached and partly
        // visible; visibleRect receives that visible area.
        if (isAttachedToWindow && view.getGlobalVisibleRect(rect)) {
            dialog.computeContentWidth();
            dialog.show();
            return;
        }
        dialog.dismiss();
    }

    private void case3() {
        NestedMenuPopup dialog = (NestedMenuPopup) this.target;
        if (dialog.isShowing()) {
            ArrayList arrayList = dialog.showingMenus;
            // An empty menu list or a popup that is not showing leaves everything as is; the first
            // menu's modal flag decides for all of them.
            if (arrayList.size() > 0) {
                boolean modal = ((TripLocationSample) arrayList.get(0)).tripInfo.modal;
                if (modal) {
                    return;
                }
                View view = dialog.shownAnchorView;
                // Each open menu is shown again while the anchor is visible; an anchor that is
                // gone or hidden dismisses the whole cascade.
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

    private void default0() {
        SingleMenuPopup viewHolder = (SingleMenuPopup) this.target;
        if (viewHolder.isShowing()) {
            MenuListWindow menu = viewHolder.popupWindow;
            boolean modal = menu.modal;
            // A modal popup is left untouched on layout passes.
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
            case 1:
                case1();
                return;
            case 2:
                case2();
                return;
            case 3:
                case3();
                return;
            // Any caseId other than 1 to 3 falls here, so the target must then be a
            // SingleMenuPopup.
            default:
                default0();
                return;
        }
    }
}

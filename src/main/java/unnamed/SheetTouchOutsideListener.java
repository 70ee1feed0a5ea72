/*
 * On a tap outside the sheet, cancels the ModalBottomSheetDialog held in target, but only if it is
 * cancelable, showing and set to cancel on outside touches.
 */
package unnamed;

import android.content.res.TypedArray;
import android.view.View;

/**
 * Click on the touch-outside area of a ModalBottomSheetDialog (moved out of SaveClickListener, type 6).
 */
public final class SheetTouchOutsideListener implements View.OnClickListener {
    public final Object target;

    public SheetTouchOutsideListener(Object target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        ModalBottomSheetDialog bottomSheetDialog = (ModalBottomSheetDialog) target;

        if (bottomSheetDialog.cancelable && bottomSheetDialog.isShowing()) {
            // The outside-touch setting is read from the theme's windowCloseOnTouchOutside only on
            // the first tap, defaulting to true when absent, and is then cached through
            // canceledOnTouchOutsideSet.
            if (!bottomSheetDialog.canceledOnTouchOutsideSet) {
                TypedArray a = bottomSheetDialog.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                bottomSheetDialog.canceledOnTouchOutside = a.getBoolean(0, true);
                // Recycling hands the TypedArray back to the framework, so it must not be read
                // after this line.
                a.recycle();
                bottomSheetDialog.canceledOnTouchOutsideSet = true;
            }
            if (bottomSheetDialog.canceledOnTouchOutside) {
                bottomSheetDialog.cancel();
            }
        }
    }
}

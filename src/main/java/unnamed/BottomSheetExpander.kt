/*
 * Expands a BottomSheetDialog's sheet container to full height as soon as the dialog appears, and
 * the integer mode given at construction chooses the exact steps. The listener must be registered
 * on a BottomSheetDialog, because every branch casts the DialogInterface to that type. Each branch
 * finds the view with id design_bottom_sheet, casts it to FrameLayout and passes it to
 * BottomSheetBehavior.from before setting STATE_EXPANDED. The branches differ in how a missing
 * view is handled. Modes 6, 13 and 16 add steps of their own: they lock cancellation, stretch the
 * sheet to the screen height, or skip quietly.
 */
package unnamed

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bellezo.app.R

// Expands the dialog's bottom sheet when it is shown (STATE_EXPANDED); mode selects the variant.
class BottomSheetExpander(@JvmField val mode: Int) : DialogInterface.OnShowListener {
    /**
     * Runs on every show event and reads mode each time, so one instance behaves the same on every
     * show. A di that is not a BottomSheetDialog fails with ClassCastException in every branch.
     */
    override fun onShow(di: DialogInterface) {
        // Modes 0-3, 9-12, 14, 17 and 18 take the same path as any value not listed, negatives
        // included. That path throws IllegalStateException when the sheet view is absent and
        // otherwise expands it.
        when (mode) {
            0 -> {
                val bottomSheetDialog = di as BottomSheetDialog
                // The elvis throw turns an absent sheet view into IllegalStateException with a
                // fixed message before the FrameLayout cast runs.
                val value =
                    bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
                        ?: throw IllegalStateException("Required value was null.")
                // BottomSheetBehavior.from reads the behavior attached to the view's
                // CoordinatorLayout params and fails if none is attached. setState then moves the
                // sheet to fully expanded.
                BottomSheetBehavior.from(value as FrameLayout).setState(BottomSheetBehavior.STATE_EXPANDED)
            }

            1 -> {
                val bottomSheetDialog = di as BottomSheetDialog
                val value =
                    bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
                        ?: throw IllegalStateException("Required value was null.")
                BottomSheetBehavior.from(value as FrameLayout).setState(BottomSheetBehavior.STATE_EXPANDED)
            }

            2 -> {
                val bottomSheetDialog = di as BottomSheetDialog
                val value =
                    bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
                        ?: throw IllegalStateException("Required value was null.")
                BottomSheetBehavior.from(value as FrameLayout).setState(BottomSheetBehavior.STATE_EXPANDED)
            }

            3 -> {
                val bottomSheetDialog = di as BottomSheetDialog
                val value =
                    bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
                        ?: throw IllegalStateException("Required value was null.")
                BottomSheetBehavior.from(value as FrameLayout).setState(BottomSheetBehavior.STATE_EXPANDED)
            }

            4 -> {
                // Modes 4, 5, 7, 8 and 15 cast the lookup result straight to FrameLayout. A
                // missing view therefore throws from the cast itself rather than the
                // IllegalStateException the other modes raise.
                BottomSheetBehavior.from(
                    (di as BottomSheetDialog).findViewById<View>(
                        R.id.design_bottom_sheet
                    ) as FrameLayout
                ).setState(BottomSheetBehavior.STATE_EXPANDED)
            }

            5 -> {
                BottomSheetBehavior.from(
                    (di as BottomSheetDialog).findViewById<View>(
                        R.id.design_bottom_sheet
                    ) as FrameLayout
                ).setState(BottomSheetBehavior.STATE_EXPANDED)
            }

            6 -> {
                val bottomSheetDialog = di as BottomSheetDialog
                // Mode 6 turns off dismissal by back press and by touches outside the sheet before
                // expanding. These settings stay on the dialog after onShow returns.
                bottomSheetDialog.setCancelable(false)
                bottomSheetDialog.setCanceledOnTouchOutside(false)
                val value =
                    bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
                        ?: throw IllegalStateException("Required value was null.")
                BottomSheetBehavior.from(value as FrameLayout).setState(BottomSheetBehavior.STATE_EXPANDED)
            }

            7 -> {
                BottomSheetBehavior.from(
                    (di as BottomSheetDialog).findViewById<View>(
                        R.id.design_bottom_sheet
                    ) as FrameLayout
                ).setState(BottomSheetBehavior.STATE_EXPANDED)
            }

            8 -> {
                BottomSheetBehavior.from(
                    (di as BottomSheetDialog).findViewById<View>(
                        R.id.design_bottom_sheet
                    ) as FrameLayout
                ).setState(BottomSheetBehavior.STATE_EXPANDED)
            }

            9 -> {
                val bottomSheetDialog = di as BottomSheetDialog
                val value =
                    bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
                        ?: throw IllegalStateException("Required value was null.")
                BottomSheetBehavior.from(value as FrameLayout).setState(BottomSheetBehavior.STATE_EXPANDED)
            }

            10 -> {
                val bottomSheetDialog = di as BottomSheetDialog
                val value =
                    bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
                        ?: throw IllegalStateException("Required value was null.")
                BottomSheetBehavior.from(value as FrameLayout).setState(BottomSheetBehavior.STATE_EXPANDED)
            }

            11 -> {
                val bottomSheetDialog = di as BottomSheetDialog
                val value =
                    bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
                        ?: throw IllegalStateException("Required value was null.")
                BottomSheetBehavior.from(value as FrameLayout).setState(BottomSheetBehavior.STATE_EXPANDED)
            }

            12 -> {
                val bottomSheetDialog = di as BottomSheetDialog
                val value =
                    bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
                        ?: throw IllegalStateException("Required value was null.")
                BottomSheetBehavior.from(value as FrameLayout).setState(BottomSheetBehavior.STATE_EXPANDED)
            }

            13 -> {
                val bottomSheetDialog = di as BottomSheetDialog
                val value =
                    bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
                        ?: throw IllegalStateException("Required value was null.")
                val frameLayout = value as FrameLayout
                // Mode 13 sizes the sheet before expanding it. For example, if
                // AppUtils.getScreenHeight() returns 2340, the params height becomes 2340 pixels.
                // The expanded sheet then fills that height instead of fitting its content.
                val layoutParams: ViewGroup.LayoutParams? = frameLayout.layoutParams
                val screenHeight = AppUtils.getScreenHeight()
                // When the view has no layout params, the height is left unchanged.
                if (layoutParams != null) {
                    layoutParams.height = screenHeight
                }
                // Assigning the params back makes the view request a new layout, so the new height
                // takes effect.
                frameLayout.layoutParams = layoutParams
                val bottomSheetBehavior = BottomSheetBehavior.from(frameLayout)
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            }

            14 -> {
                val bottomSheetDialog = di as BottomSheetDialog
                val value =
                    bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
                        ?: throw IllegalStateException("Required value was null.")
                BottomSheetBehavior.from(value as FrameLayout).setState(BottomSheetBehavior.STATE_EXPANDED)
            }

            15 -> {
                BottomSheetBehavior.from(
                    (di as BottomSheetDialog).findViewById<View>(
                        R.id.design_bottom_sheet
                    ) as FrameLayout
                ).setState(BottomSheetBehavior.STATE_EXPANDED)
            }

            16 -> {
                val bottomSheetDialog = di as BottomSheetDialog
                // Mode 16 uses a nullable cast, so an absent sheet view makes the show a no-op
                // instead of throwing.
                val view = bottomSheetDialog.findViewById<View>(
                    R.id.design_bottom_sheet
                ) as FrameLayout?
                if (view != null) {
                    BottomSheetBehavior.from(view).setState(BottomSheetBehavior.STATE_EXPANDED)
                }
            }

            17 -> {
                val bottomSheetDialog = di as BottomSheetDialog
                val value =
                    bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
                        ?: throw IllegalStateException("Required value was null.")
                BottomSheetBehavior.from(value as FrameLayout).setState(BottomSheetBehavior.STATE_EXPANDED)
            }

            18 -> {
                val bottomSheetDialog = di as BottomSheetDialog
                val value =
                    bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
                        ?: throw IllegalStateException("Required value was null.")
                BottomSheetBehavior.from(value as FrameLayout).setState(BottomSheetBehavior.STATE_EXPANDED)
            }

            else -> {
                // Any mode not listed above lands here and gets the same lookup, throw on a
                // missing view and expansion as mode 0.
                val bottomSheetDialog = di as BottomSheetDialog
                val value =
                    bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
                        ?: throw IllegalStateException("Required value was null.")
                BottomSheetBehavior.from(value as FrameLayout).setState(BottomSheetBehavior.STATE_EXPANDED)
            }
        }
    }
}

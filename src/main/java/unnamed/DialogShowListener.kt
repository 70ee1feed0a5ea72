/*
 * Reacts to a dialog being shown, choosing its work by kind. The target is cast to one type per
 * kind, so a target that doesn't fit its kind throws ClassCastException. Kinds 0 to 2 pass a
 * backup, drive score or restore activity to AppUtils.toggleKeyboard. Kinds 3, 4 and the default
 * adjust the Material bottom sheet found by design_bottom_sheet, and kind 5 attaches a window
 * insets listener to that sheet.
 */
package unnamed

import com.google.android.material.bottomsheet.BottomSheetDialog
import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.bellezo.app.R
import com.bellezo.app.activities.backup.ActBackupData
import com.bellezo.app.activities.location.viewlocation.ActMyDriveScore
import com.bellezo.app.activities.restore.ActRestore
import com.bellezo.app.fragments.ct.display.TrialEndReminderBottomSheet

class DialogShowListener(@JvmField val target: Any, @JvmField val kind: Int): DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        when (kind) {
            0 -> {
                val dialog = (target as ActBackupData)
                AppUtils.toggleKeyboard(dialog)
            }
            1 -> {
                val dialog = (target as ActMyDriveScore)
                AppUtils.toggleKeyboard(dialog)
            }
            2 -> {
                val dialog = (target as ActRestore)
                AppUtils.toggleKeyboard(dialog)
            }
            3 -> {
                val fragment = (target as CheerMessageSheet)
                val parentDialog = di as BottomSheetDialog
                // A missing sheet view makes this kind return quietly, whereas kind 4 and the
                // default throw IllegalStateException through error().
                val bottomSheet = parentDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return

                // The safe casts leave the sheet untouched when its layout params carry no
                // BottomSheetBehavior.
                val laidOutBottomSheet =
                    (bottomSheet.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? BottomSheetBehavior<*>

                if (laidOutBottomSheet != null) {
                    // Peek height becomes the fragment view's measured height, set without
                    // animation; requireView() throws if the fragment has no view. With
                    // skipCollapsed on and dragging off, the sheet is forced straight to expanded
                    // and can't be dragged.
                    laidOutBottomSheet.setPeekHeight(fragment.requireView().measuredHeight, false)
                    laidOutBottomSheet.skipCollapsed = true
                    laidOutBottomSheet.isHideable = true
                    laidOutBottomSheet.isDraggable = false
                    laidOutBottomSheet.state = BottomSheetBehavior.STATE_EXPANDED // fully expanded
                }
            }
            4 -> {
                val fragment = target as ReferralQrFragment
                val parentDialog = di as BottomSheetDialog
                val bottomSheet = parentDialog.findViewById<FrameLayout?>(R.id.design_bottom_sheet)?: error("Required value was null.")
                val layoutParams = bottomSheet.layoutParams
                if (fragment.getActivity() != null) {
                    val height = AppUtils.getScreenHeight()
                    // Full screen height is applied only while the fragment is attached to an
                    // activity; otherwise the same params are set back unchanged and the sheet is
                    // still expanded.
                    layoutParams?.height = height
                }
                bottomSheet.layoutParams = layoutParams
                com.google.android.material.bottomsheet.BottomSheetBehavior.from(bottomSheet)
                    .state = com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
            }
            5 -> {
                val fragment = (target as PermissionSetupSheet)
                // Retrieve the bottom sheet from the dialog explicitly
                val bottomSheet = fragment.dialog?.findViewById<View>(R.id.design_bottom_sheet)

                // When the fragment has no dialog or the sheet isn't found, no insets listener is
                // set.
                bottomSheet?.let { view ->
                    androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(view, TtsListener(25))
                }
            }
            else -> {
                // Same steps as kind 4, for the trial end reminder sheet.
                val fragment = (target as TrialEndReminderBottomSheet)
                val parentDialog = di as BottomSheetDialog
                val bottomSheet = parentDialog.findViewById<FrameLayout?>(R.id.design_bottom_sheet)?: error("Required value was null.")
                val layoutParams = bottomSheet.layoutParams
                if (fragment.getActivity() != null) {
                    val height = AppUtils.getScreenHeight()
                    layoutParams?.height = height
                }
                bottomSheet.layoutParams = layoutParams
                com.google.android.material.bottomsheet.BottomSheetBehavior.from(bottomSheet)
                    .state = com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
}

package unnamed

import android.view.View
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The bottom sheet window insets role (kind 19) moved out of DashboardConsumer: re-attaches the
 * sheet's insets callback.
 */
class SheetInsetsListener : androidx.core.view.OnApplyWindowInsetsListener {

    @JvmField
    val kind: Int

    @JvmField
    val target: Any?

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Re-attaches a bottom sheet insets callback.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val dialog = target as BottomSheetDialog
        val callback = dialog.insetsCallback
        if (callback != null) {
            // The previous callback is removed first, so each dialog keeps only one insets
            // callback even though insets arrive many times.
            dialog.behavior.callbacks.remove(callback)
        }
        val newCallback = InsetsSheetCallback(dialog.sheetView, insets)
        dialog.insetsCallback = newCallback
        newCallback.setWindow(dialog.window)
        dialog.behavior.addCallback(dialog.insetsCallback)
        return insets
    }
}

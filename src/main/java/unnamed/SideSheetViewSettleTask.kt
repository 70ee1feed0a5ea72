package unnamed

import android.view.View
import com.google.android.material.sidesheet.SideSheetBehavior

/**
 * Library-internal kind 6 of DispatchRunnable (material's side sheet settling; nothing in the
 * app constructs it), moved out verbatim.
 */
class SideSheetViewSettleTask(private val target: Any, private val value: Int) : Runnable {
    override fun run() {
        val behaviour = target as SideSheetBehavior<*>
        val view = behaviour.p.get() as View?
        if (view != null) {
            // Only acts while the sheet's view reference still resolves; a null view means
            // no view is attached.
            behaviour.y(view, value, false)
        }
    }
}

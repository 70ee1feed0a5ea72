package unnamed

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Library-internal variant 2 of ActionRunnable3 (material's bottom sheet settling; nothing in the
 * app constructs it), moved out verbatim with its constructor.
 */
class BottomSheetStateTask : Runnable {
    private var index: Int = 0
    private var primary: Any? = null
    private var secondary: Any? = null

    constructor(behavior: BottomSheetBehavior<*>, view: View, state: Int) : super() {
        // This constructor always selects variant 2, with index carrying the sheet state.
        this.primary = behavior
        this.secondary = view
        this.index = state
    }

    override fun run() {
        (primary as BottomSheetBehavior<*>).M(secondary as View, index, false)
    }
}

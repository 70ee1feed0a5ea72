package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Creates a view for the layout inflater, as LayoutInflater.Factory2 does (CallbackAdapter3).
 */
interface InflaterFactoryWrapper {
    fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet?): View?
}

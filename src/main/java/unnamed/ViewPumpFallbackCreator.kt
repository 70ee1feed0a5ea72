/*
 * Serves as a ViewPump fallback view creator. It passes the parent view, tag name and attributes
 * straight through to a static creation call, together with the inflater object it was built with.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import io.github.inflationx.viewpump.FallbackViewCreator

/**
 * The ViewPump fallback view creator role (kind 2) moved out of DashboardConsumer.
 */
class ViewPumpFallbackCreator : FallbackViewCreator {

    @JvmField
    val kind: Int

    @JvmField
    val target: Any?

    constructor(inflater: io.github.inflationx.viewpump.internal.a) {
        // Always 2 for an instance built by this constructor.
        kind = 2
        target = inflater
    }

    override fun onCreateView(view: View?, name: String, context: Context, set: AttributeSet?): View? {
        return io.github.inflationx.viewpump.internal.a.a(
            target as io.github.inflationx.viewpump.internal.a, view, name,
            set
        )
    }
}

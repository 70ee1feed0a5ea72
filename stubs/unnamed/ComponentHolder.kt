// Stand-in for the library holder whose component ComponentAttachTask attaches to a context (lost; BackgroundTask2's last kind).
package unnamed

import android.content.Context

interface ComponentHolder {
    val component: Component

    interface Component {
        fun attach(context: Context)
    }
}

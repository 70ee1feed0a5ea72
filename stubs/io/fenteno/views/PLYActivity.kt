// Stand-in for the paywall SDK's paywall activity (io.fenteno.views.PLYActivity): shows the presentation of the placement in its intent and closes with it.
package io.fenteno.views

import android.app.Activity
import android.os.Bundle
import android.view.View
import io.fenteno.ext.Fenteno
import io.fenteno.ext.PLYPresentationProperties

class PLYActivity : Activity() {

    private val properties: PLYPresentationProperties by lazy { s(this) }
    private val presentationView: View by lazy { t(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(presentationView)
    }

    companion object {
        const val EXTRA_PROPERTIES = "io.fenteno.PRESENTATION_PROPERTIES"

        /** The presentation properties the activity was started with. */
        @JvmStatic
        @Suppress("DEPRECATION")
        fun s(activity: PLYActivity): PLYPresentationProperties =
            activity.intent.getParcelableExtra(EXTRA_PROPERTIES) ?: PLYPresentationProperties()

        /** The paywall view; closing it ends the activity. */
        @JvmStatic
        fun t(activity: PLYActivity): View {
            val properties = activity.properties
            return Fenteno.presentationView(activity, properties.copy(onClose = {
                properties.onClose?.invoke()
                activity.finish()
            }))
        }
    }
}

// Stand-in for the paywall SDK's start-up, which its library manifest hands to androidx.startup: the SDK takes the app's context (PLYManager.getContext) and loads the user's stored data.
package io.fenteno.ext

import android.content.Context
import androidx.startup.Initializer

class FentenoInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        Fenteno.billing(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}

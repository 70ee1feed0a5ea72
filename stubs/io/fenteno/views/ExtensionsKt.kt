// Stand-in for the click helper of the paywall SDK's view extensions (io.fenteno.views.ExtensionsKt.a): the click on a paywall view runs its action.
package io.fenteno.views

import android.view.View

object ExtensionsKt {
    /** [view]'s click listener body: runs [onClick] with the clicked view. */
    @JvmStatic
    fun a(view: View, onClick: (View) -> Unit, clicked: View) = onClick(clicked)
}

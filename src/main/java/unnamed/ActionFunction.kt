/*
 * Acts as a one-argument function whose kind picks a branch, casting the two stored values and the
 * argument to the types that branch needs. Kind 3 unlocks a mutex with a null owner and returns
 * Unit, and any kind other than 1, 3 or 4 takes the header-button branch.
 */
package unnamed

import android.view.View
import io.fenteno.managers.PLYPresentationManager
import io.fenteno.models.HeaderButton
import io.fenteno.models.PLYInternalPresentation
import io.fenteno.views.ExtensionsKt
import io.fenteno.views.presentation.PLYPresentationView

class ActionFunction(private val kind: Int, private val first: Any?, private val second: Any?) :
    Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (kind) {
        1 -> ExtensionsKt.a(first as View, second as Function1<View, Unit>, p1 as View)
        3 -> {
            (first as kotlinx.coroutines.sync.Mutex).unlock(null)
            Unit
        }
        4 -> PLYPresentationManager.a(first as String, second as String, p1 as PLYInternalPresentation)
        else -> PLYPresentationView.l(first as PLYPresentationView, second as HeaderButton, p1 as View)
    }
}

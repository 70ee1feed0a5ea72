package unnamed

import android.view.View
import io.fenteno.managers.PLYPresentationManager
import io.fenteno.models.HeaderButton
import io.fenteno.models.PLYInternalPresentation
import io.fenteno.views.ExtensionsKt
import io.fenteno.views.presentation.PLYPresentationView
import kotlin.jvm.internal.Ref

/**
 * Dispatches on kind; first, second and the argument are cast to the types that kind expects, so a
 * mismatch throws ClassCastException.
 */
class ActionFunction(private val kind: Int, private val first: Any?, private val second: Any?) :
    Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (kind) {
        1 -> ExtensionsKt.a(first as View, second as Function1<View, Unit>, p1 as View)
        2 -> {
            (first as MainHandlerContext).handler.removeCallbacks(second as ResumeRunnable)
            Unit
        }
        3 -> {
            (first as kotlinx.coroutines.sync.Mutex).unlock(null)
            Unit
        }
        4 -> PLYPresentationManager.a(first as String, second as String, p1 as PLYInternalPresentation)
        0 -> {
            val spData = p1 as String
            val owner = first as SharedPrefsMigration
            // Shared flag that stays true only while every migration call succeeds; one failure
            // keeps it false.
            val migrationSuccessful = second as Ref.BooleanRef
            // The second argument is always true here.
            val result = owner.migrate(spData, true)
            migrationSuccessful.element = migrationSuccessful.element && result.success
            // The migrated data is returned even when the migration did not succeed.
            result.data
        }
        else -> PLYPresentationView.l(first as PLYPresentationView, second as HeaderButton, p1 as View)
    }
}

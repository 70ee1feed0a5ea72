package unnamed

import android.content.ContextWrapper
import android.view.View
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

// Navigation to a destination id through a FragmentHost, moved out of DispatchRunnable (its kind 1, which nothing constructs).
class NavigatorDispatchRunnable(private val target: Any, private val value: Int) : Runnable {
    override fun run() {
        (target as FragmentHost).getNavigator().navigateTo(value)
    }
}

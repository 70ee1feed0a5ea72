package unnamed

import android.content.ContextWrapper
import android.view.View
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

// Value hand-off to an IoUtils target, moved out of DispatchRunnable (its kind 5, which nothing constructs).
class IoProcessRunnable(private val target: Any, private val value: Int) : Runnable {
    override fun run() {
        (target as IoUtils).process(value)
    }
}

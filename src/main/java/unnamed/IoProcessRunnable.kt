package unnamed

import android.content.ContextWrapper
import android.view.View
import androidx.core.content.res.ResourcesCompat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

// Value hand-off to an IoUtils target (ResourcesCompat.FontCallback: its failed-retrieval call, as
// callbackFailAsync posts it), moved out of DispatchRunnable (its kind 5, which nothing constructs).
class IoProcessRunnable(private val target: Any, private val value: Int) : Runnable {
    override fun run() {
        (target as ResourcesCompat.FontCallback).onFontRetrievalFailed(value)
    }
}

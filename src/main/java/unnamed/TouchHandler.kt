/*
 * Routes touch events to one of several screens by the kind code fixed at construction, casting
 * target to the type that kind expects. Kinds 0, 3 and 4 run side effects and return false, so the
 * event is not consumed. Kind 1 delegates to a CarouselView helper and returns its result. Kind 2
 * and any unlisted value fall through to a FentenoView helper.
 */
package unnamed

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import com.bellezo.app.fragments.beforetrip.FragCarouselBottom
import com.bellezo.app.helper.chart.FamilyWDSChart
import io.fenteno.views.presentation.containers.CarouselView
import io.fenteno.views.presentation.views.FentenoView

// Shared touch listener; kind selects which owner handles the event
class TouchHandler(@JvmField val target: Any, @JvmField val kind: Int) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        return when (kind) {
            0 -> {
                // Every touch, whatever its action, hides the keyboard tied to the search field,
                // but only while the dialog has an activity.
                val screen = target as ConnectionPickerDialog
                if (screen.activity != null) {
                    AppUtils.hideKeyboard(screen.activity, screen.searchField.windowToken)
                }
                false
            }
            1 -> CarouselView.d(target as CarouselView, view, event)
            3 -> {
                val zeroValue = FamilyWDSChart.ZERO_VALUE
                val chart = target as FamilyWDSChart
                // The event is asserted non-null, so a null event throws here instead of being
                // ignored.
                if (event!!.action == MotionEvent.ACTION_DOWN) {
                    val rect = Rect()
                    chart.getGlobalVisibleRect(rect)
                    // Touching outside the chart hides its marker
                    if (!rect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                        val familyCustomMarkerView = chart.familyCustomMarkerView
                        if (familyCustomMarkerView != null) {
                            familyCustomMarkerView.customMarkerView.visibility = View.INVISIBLE
                        }
                    }
                }
                false
            }
            4 -> {
                val bottom = target as FragCarouselBottom
                if (event!!.action == MotionEvent.ACTION_DOWN) {
                    bottom.carouselType?.type
                    // Restart the automatic scrolling timer
                    if (bottom.carouselItems.size >= 2) {
                        val handler = bottom.handler
                        val runnable = bottom.autoScrollRunnable
                        // Removing before posting keeps a single pending runnable, so each press
                        // restarts the full autoScrollDelay countdown rather than queuing a second
                        // scroll.
                        handler.removeCallbacks(runnable)
                        handler.postDelayed(runnable, bottom.autoScrollDelay)
                    }
                }
                false
            }
            else -> FentenoView.c(target as FentenoView<*>, view, event)
        }
    }
}

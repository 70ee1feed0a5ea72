/*
 * When a touch goes down outside the chart's on-screen bounds, clears the chart's highlight and
 * hides its marker view's children in parentLayout. Raw screen coordinates are compared with the
 * chart's global visible rect, and false is returned so the event still reaches other handlers.
 */
package unnamed

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.bellezo.app.helper.chart.ReportChart

class ReportChartTouchListener(val chart : ReportChart, val parentLayout : FrameLayout) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when(event.action){
            MotionEvent.ACTION_DOWN ->{
                val rect = Rect()
                chart.getGlobalVisibleRect(rect)
                if ((rect.contains(event.rawX.toInt(), event.rawY.toInt()))) {

                }
                else {
                    chart.clearHighlight()
                    chart.customMarkerView?.hideChildren(parentLayout)
                }
            }
        }
        return false
    }

}

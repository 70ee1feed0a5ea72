/*
 * Places a chart marker view over a highlighted point inside a FrameLayout. Kind 0 only posts a
 * kind-1 copy to the container, so the positioning runs on a later turn of the UI thread. Kind 1
 * keeps the marker within the container's width, places it above the chart and info view, and
 * shows it.
 */
package unnamed

import android.view.View
import android.widget.FrameLayout
import com.github.mikephil.charting.highlight.Highlight
import com.bellezo.app.helper.chart.FamilyWDSChart

class MarkerPositionRunnable private constructor(
    val markerData: Highlight?,
    val container: FrameLayout?,
    val owner: FamilyMarkerView,
    val chart: FamilyWDSChart,
    val chartHolder: ChartMarkerBinding,
    val kind: Int
) : Runnable {

    /**
     * A constructor that takes the Highlight first builds a kind-1 task; one that takes the
     * container first builds a kind-0 task.
     */
    constructor(
        markerData: Highlight?, container: FrameLayout?, owner: FamilyMarkerView, chart: FamilyWDSChart, chartHolder: ChartMarkerBinding
    ) : this(markerData, container, owner, chart, chartHolder, 1)

    constructor(
        container: FrameLayout?, markerData: Highlight?, owner: FamilyMarkerView, chart: FamilyWDSChart, chartHolder: ChartMarkerBinding
    ) : this(markerData, container, owner, chart, chartHolder, 0)

    override fun run() {
        when (kind) {
            0 -> {
                val containerLay: FrameLayout? = container
                if (containerLay != null) {
                    containerLay.post(MarkerPositionRunnable(markerData,containerLay,owner,chart,chartHolder,1))
                }
            }

            else -> {
                if (markerData != null) {
                    // A null container throws here; kind 0 never posts with a null one.
                    val height = container!!.height

                    val markerWidth: Float = (owner.customMarkerView.width / 2).toFloat()
                    // Centres the marker on the point, then shifts it 25 px right. For example,
                    // xPx 100 and a marker width of 80 give 100 - 40 + 25 = 85.
                    var xPos = markerData.xPx - markerWidth + 25

                    // Past the left edge, xPos snaps to 10. Past the right edge, a 300 px
                    // container and an 80 px marker give 300 - 80 - 10 = 210.
                    if (xPos < 0f) {
                        xPos = 10f
                    } else if (container.width - owner.customMarkerView.width < xPos) {
                        xPos = container.width - owner.customMarkerView.width - 10f
                    }

                    owner.customMarkerView.x = xPos
                    owner.customMarkerView.y = (height - chart.height - chartHolder.infoView.height).toFloat()

                    owner.customMarkerView.visibility = View.VISIBLE
                }
            }
        }
    }
}

package unnamed

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter
import kotlin.math.roundToInt

/**
 * Labels the report chart's y axis at its four fixed values. Kind 1 labels minutes, kind 0
 * distance. With one-hour spacing (no data) the minute labels count whole hours, one per label.
 */
class AxisLabelFormatter(
    private val kind: Int,
    private val labels: List<Float>,
    private val oneHourSpacing: Boolean
) : ValueFormatter() {

    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
        if (kind == 1) {
            val index = labels.indexOfFirst { Math.abs(it - value) < 0.01f }
            if (oneHourSpacing && index >= 0) {
                return "${index}h"
            }
            return "${value.roundToInt()}m"
        }
        return value.roundToInt().toString()
    }
}

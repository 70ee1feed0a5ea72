/*
 * Draws x-axis labels for an MPAndroidChart chart from monthStartIndexes instead of the axis's own
 * entries. Each label is placed at its index, converted to pixels, upper-cased and drawn below the
 * content area, but only when it falls inside the viewport horizontally. The offset given to the
 * first and last labels depends on both mode and data resolution. The two mode branches repeat the
 * same drawing steps with different offset tables.
 */
package unnamed

import android.graphics.Canvas
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.helper.insights.InsightHelper.DataResolution
import java.util.Locale
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler

class MonthLabelRenderer : XAxisRenderer {
  val xAxis: XAxis
  /**
   * Entry order decides which labels count as first and last, so the map's iteration order
   * matters.
   */
  val monthStartIndexes: Map<Int, String> // key = index, value = month name
  val dataResolution: DataResolution
  // Mode 0 handles the seven-day view, other modes the monthly and yearly views.
  val mode: Int
  /**
   * The (0.5, 0.5) anchor centres each label on its pixel x and on labelY.
   */
  val labelOffset: MPPointF = MPPointF.getInstance(0.5f, 0.5f)

  constructor(
    viewPortHandler: ViewPortHandler,
    xAxis: XAxis,
    trans: Transformer,
    monthStartIndexes: Map<Int, String>,
    dataResolution: DataResolution,
    mode: Int
  ) : super(viewPortHandler, xAxis, trans) {
    this.xAxis = xAxis
    this.monthStartIndexes = monthStartIndexes
    this.dataResolution = dataResolution
    this.mode = mode
  }

  /**
   * The base class's pos and anchor are ignored; labelY and labelOffset are used instead.
   */
  override fun drawLabels(canvas: Canvas, pos: Float, anchor: MPPointF) {
    when (mode) {
      0 -> {
        if (xAxis.isEnabled) {
          val viewPort = mViewPortHandler
          val pointValues = FloatArray(2)
          val labelY = viewPort.contentRect.bottom + xAxis.yOffset
          val list = monthStartIndexes.entries.toList()
          // lastIndex holds the entry count, so `lastIndex - 1` matches the final entry. With a
          // single entry, the 0 branch wins because `when` takes its first match.
          val lastIndex = list.size
          list.forEachIndexed { i, (index, label) ->
            // The first and last labels are shifted inwards.
            pointValues[0] = when (dataResolution) {
              DataResolution.SEVEN_DAYS -> when (i) {
                // Example: with seven entries at indexes 0 to 6, the first label sits at 0.05 and
                // the last at 5.95.
                0 -> (index + 0.05f)
                lastIndex - 1 -> (index - 0.05f)
                else -> index.toFloat()
              }
              else -> {
                when (i) {
                  0 -> (index + 0.2f)
                  lastIndex - 1 -> (index - 0.2f)
                  else -> index.toFloat()
                }
              }
            }
            pointValues[1] = 0.0f
            // Converts the x value, with y set to 0, into screen pixels in place. Only the x
            // result is used afterwards.
            transformer.pointValuesToPixel(pointValues)
            if (viewPort.isInBoundsX(pointValues[0])) {
              // The label colour is reset from app resources before every label is drawn.
              mAxisLabelPaint.color = App.instance.getColor(R.color.axis_text_color)
              drawLabel(
                canvas,
                label.uppercase(Locale.ROOT),
                pointValues[0],
                labelY,
                labelOffset, 0f
              )
            }
          }
        }
      }
      else -> {
        // Same steps as mode 0, except that the offsets are chosen per resolution.
        if (xAxis.isEnabled) {
          val viewPort = mViewPortHandler
          val pointValues = FloatArray(2)
          val labelY = viewPort.contentRect.bottom + xAxis.yOffset
          val list = monthStartIndexes.entries.toList()
          val lastIndex = list.size
          list.forEachIndexed { i, (index, label) ->
            // The first and last labels are shifted inwards.
            pointValues[0] = when (dataResolution) {
              DataResolution.ONE_MONTH -> when (i) {
                0 -> (index + 0.2f)
                lastIndex - 1 -> (index - 0.2f)
                else -> index.toFloat()
              }
              DataResolution.SIX_MONTH -> when (i) {
                0 -> (index + 0.3f)
                // Here the last label moves a whole unit left: for example, an index of 180
                // becomes 179, while a first index of 0 becomes 0.3.
                lastIndex - 1 -> (index - 1f)
                else -> index.toFloat()
              }
              DataResolution.ONE_YEAR -> {
                when (i) {
                  // ONE_YEAR moves both ends by 1.5, so a first index of 0 is drawn at 1.5.
                  0 -> (index + 1.5f)
                  lastIndex - 1 -> (index - 1.5f)
                  else -> index.toFloat()
                }
              }
              else -> {
                when (i) {
                  0 -> (index + 0.2f)
                  // Other resolutions move the first label right by 0.2 and the last label left by
                  // 0.3.
                  lastIndex - 1 -> (index - 0.3f)
                  else -> index.toFloat()
                }
              }
            }
            pointValues[1] = 0.0f
            transformer.pointValuesToPixel(pointValues)
            if (viewPort.isInBoundsX(pointValues[0])) {
              mAxisLabelPaint.color = App.instance.getColor(R.color.axis_text_color)
              drawLabel(
                canvas,
                label.uppercase(Locale.ROOT),
                pointValues[0],
                labelY,
                labelOffset, 0f
              )
            }
          }
        }
      }
    }
  }
}

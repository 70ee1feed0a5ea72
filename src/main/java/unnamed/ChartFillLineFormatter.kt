/*
 * Returns the y position a line chart's fill is drawn to, worked out from the data set's p and q
 * and the line data's a and b: zero, or the chart's minimum or maximum.
 */
package unnamed

// MPAndroidChart's default fill-line position formatter (library internal), moved out of AppUtilities.
public class ChartFillLineFormatter {
  public companion object {
    @JvmStatic
    public fun computeFillLinePosition(dataSet: ow2, dataProvider: nw2): Float {
      var yChartMax = dataProvider.getYChartMax()
      var yChartMin = dataProvider.getYChartMin()
      val lineData: yi0 = dataProvider.getLineData()
      // A positive p with a negative q gives zero, whatever the chart bounds are.
      if (dataSet.p > 0f && dataSet.q < 0f) {
        return 0f
      }

      if (lineData.a > 0f) {
        yChartMax = 0f
      }

      if (lineData.b < 0f) {
        yChartMin = 0f
      }

      // A non-negative q picks the minimum, which may have been zeroed: a minimum of -5 with b at
      // -1 becomes 0. Otherwise the maximum is used.
      if (dataSet.q >= 0f) {
        return yChartMin
      }

      return yChartMax
    }
  }
}

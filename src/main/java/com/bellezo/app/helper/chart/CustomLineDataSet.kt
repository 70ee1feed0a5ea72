package com.bellezo.app.helper.chart

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet

/**
 * A line of the family chart: [message] holds the member's user id (shared by the member's driver
 * and placeholder sets) and [isHandled] marks the selected member.
 */
class CustomLineDataSet(label: String, values: List<Entry>) : LineDataSet(label, values) {
    var message: String? = null
    var isHandled: Boolean = false
}

/*
 * Turns a touch on the family week-score chart into a selection. The touched x is matched exactly
 * in each line data set, and each matched entry is paired with a member from primary by user id
 * and with that member's week model at index x. The pairs feed a new SelectedPointRenderer on the
 * chart held in secondary. Single-week copies of the members then refill the insights fragment's
 * week label and list, which the fragment is reached through the chart's dataListener target.
 * Last, a dashed limit line is drawn and FamilyWDSChart.updateMarker is called. primary and
 * secondary must both be set before the first selection, because the casts throw on null or on any
 * other type.
 */
package unnamed

import com.google.android.exoplayer2.extractor.ts.TsUtil
import androidx.core.content.res.ColorStateListInflaterCompat
import androidx.core.content.res.TypedArrayUtils
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.util.Util
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.SweepGradient
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import android.util.Xml
import com.github.mikephil.charting.data.DataSet.Rounding
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource.RtspPlaybackException
import com.google.common.collect.ImmutableSet
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.adapters.AdapterOtoTellAudio as MessageAdapter
import com.bellezo.app.adapters.AdapterOtoTellAudio.ViewHolder as MessageViewHolder
import unnamed.OtoMessageAdapter as ChatAdapter
import unnamed.OtoMessageViewHolder as ChatViewHolder
import com.bellezo.app.fragments.insights.FragInsightsFamily as FamilyInsightFragment
import com.bellezo.app.framework.insights.FamilyInsightDataModel
import com.bellezo.app.framework.insights.FamilyInsightWDSModel
import com.bellezo.app.framework.insights.FamilyInsightWDSSelectedModel
import com.bellezo.app.framework.otomessage.OtoMessageResponse
import com.bellezo.app.helper.formatDateRange
import com.bellezo.app.helper.chart.FamilyWDSChart
import okhttp3.Protocol
import io.reactivex.internal.util.NotificationLite
import java.io.IOException
import java.io.OutputStream
import java.io.Serializable
import java.net.ProtocolException
import java.util.ArrayList
import java.util.HashMap
import java.util.logging.Level
import java.util.logging.Logger

/**
 * Week-score chart marker of the family insights (primary: the chart's FamilyInsightDataModel list,
 * secondary: the FamilyWDSChart), moved out of AdapterHolder; nothing in the app builds it
 * (FamilyWDSChart sets its own listener).
 */
class FamilyWdsMarkerListener : OnChartValueSelectedListener {

    /**
     * Must hold the ArrayList<FamilyInsightDataModel> that the chart was drawn from; it is cast at
     * the member lookup and again when passed to updateMarker.
     */
    var primary: Any? = null

    /**
     * Read only when it is passed on unchanged to FamilyWDSChart.updateMarker.
     */
    var index: Int = 0

    /**
     * Must be the FamilyWDSChart whose touches arrive here; every chart call in onValueSelected
     * goes through it.
     */
    var secondary: Any? = null

    /**
     * A null entry is ignored. For every data set, only an entry exactly at the touched x is
     * taken. The member with that entry's user id and the matching week model are then collected
     * for the marker and the list.
     */
    override fun onValueSelected(pCurrentEntry: Entry?, highlight: Highlight?) {
        if (pCurrentEntry == null) {
            return
        }
        pCurrentEntry.toString()

        // A null or non-chart value throws here, before anything is drawn or changed.
        val wdsChart: FamilyWDSChart = secondary as FamilyWDSChart
        java.util.Objects.requireNonNull(wdsChart)

        // The touched x does two jobs: it is the x looked up in each data set, and it is the index
        // into a member's weekly list, so x 3.0 selects chartWDSData[3].
        val baseCount = pCurrentEntry.x
        val markerData: ArrayList<Highlight> = ArrayList<Highlight>()
        val list: ArrayList<FamilyInsightWDSSelectedModel> = ArrayList<FamilyInsightWDSSelectedModel>()
        // The number of data sets is read once, so the loop visits indexes 0 to count minus 1.
        val dataSetCount: Int = (wdsChart.getData() as LineData).getDataSetCount()
        var setIndex: Int = 0
        while (true) {
            if (setIndex >= dataSetCount) {
                break
            }

            // Each set must be a CustomLineDataSet; its colour and isHandled flag are copied into
            // the selection below.
            val dataSet = (wdsChart.getData() as LineData).getDataSetByIndex(setIndex) as com.bellezo.app.helper.chart.CustomLineDataSet
            // With NaN as the y hint, the nearest entry is chosen by x alone.
            val matchedEntry =
                dataSet.getEntryForX(baseCount, Float.NaN, Rounding.CLOSEST)
            // Rounding.CLOSEST may return a neighbouring entry, so only an exact x match counts.
            if (matchedEntry != null && baseCount == matchedEntry.x) {
                // Each entry's data must be the member's user id as a String; any other type makes
                // this cast throw.
                val userId1: String = matchedEntry.data as String
                var familyInsightDataModel: FamilyInsightDataModel? = null


                // When two members share an id, the first one in list order is used.
                val members: ArrayList<FamilyInsightDataModel> = primary as ArrayList<FamilyInsightDataModel>
                for (model in members) {
                    val userId2 = model.userId
                    if (userId2 == userId1) {
                        familyInsightDataModel = model
                        break
                    }
                }
                var familyInsightWDSModel: FamilyInsightWDSModel? = null
                if (familyInsightDataModel != null) {
                    val chartData: ArrayList<FamilyInsightWDSModel>? = familyInsightDataModel.chartWDSData
                    if (chartData != null) {
                        // getOrNull gives null for an index outside the list, so x 7 against five
                        // weeks skips this set; toInt truncates, so 2.9 reads index 2.
                        familyInsightWDSModel = chartData.getOrNull(baseCount.toInt())
                    }
                }
                // A data set contributes only when both the member and the week model are found.
                if (familyInsightDataModel != null) {
                    if (familyInsightWDSModel != null) {
                        val a2 = matchedEntry.x
                        val b2 = matchedEntry.y
                        // The highlight keeps the data set index, so entries that share an x in
                        // different sets stay apart.
                        markerData.add(Highlight(a2, b2, setIndex))
                        val selectedModel1 = FamilyInsightWDSSelectedModel()
                        selectedModel1.selectedEntry = matchedEntry
                        selectedModel1.selectedWDSModel = familyInsightWDSModel
                        selectedModel1.selectedDataModel = familyInsightDataModel
                        selectedModel1.selectedDataSetColors = dataSet.getColor()
                        // isHandled becomes the selection's isSelected, which is later copied onto
                        // the list row.
                        selectedModel1.isSelected = dataSet.isHandled
                        list.add(
                            selectedModel1
                        )
                    }
                }
            }
            ++setIndex
        }
        // A new renderer is installed on every selection, so the highlight always reflects the
        // latest list.
        wdsChart.setRenderer(
            SelectedPointRenderer(
                wdsChart,
                wdsChart.getAnimator(),
                wdsChart.getViewPortHandler(),
                list,
                wdsChart.findSelectedDataSet()
            )
        )
        // The redraw makes the new renderer and its list take effect right away.
        wdsChart.invalidate()

        // Each selected member is copied with only the selected week, so the list below shows that
        // single week.
        val list2: ArrayList<FamilyInsightDataModel> = ArrayList<FamilyInsightDataModel>()
        // Rows keep the order of the data sets, so the first data set with a match decides the
        // week label.
        for (model1 in list) {
            val model = model1.selectedDataModel
            if (model != null) {
                val dataModel = FamilyInsightDataModel()
                dataModel.userId = model.userId
                dataModel.color = model.color
                val singleItem = model1.selectedWDSModel
                if (singleItem != null) {
                    // Without a week model, the copy keeps whatever chartWDSData a new
                    // FamilyInsightDataModel starts with.
                    dataModel.chartWDSData = arrayListOf(singleItem)
                }
                dataModel.name = model.name
                dataModel.profilePic = model.profilePic
                dataModel.isUserPaid = model.isUserPaid
                dataModel.isSelected = model1.isSelected
                list2.add(dataModel)
            }
        }
        // With no dataListener the label and list stay unchanged, but the limit line and marker
        // below still update.
        val outMarkerListener: CompositeCallback? = wdsChart.dataListener
        if (outMarkerListener != null) {
            for (m in list2) {
                m.userId
                m.isSelected
            }
            // The week label is taken from the first selected member's first week.
            if (list2.isNotEmpty()) {
                // The current week start is compared with the week's start date as text, ignoring
                // case; a match shows the "this week" string instead of a range.
                val today =
                    AppUtils.getCurrentWeekStart()
                val item = list2.get(0)
                val list3 = item.chartWDSData
                if (list3.isNotEmpty()) {
                    val weekModel = list3.get(0)
                    val dateRange = listOf(
                        weekModel.weekStartDate,
                        weekModel.weekEndDate
                    )
                    val isThisWeek = today.equals(
                        weekModel.weekStartDate,
                        true
                    )
                    // The listener's target must be the insights fragment; the cast throws
                    // otherwise.
                    val fragment = outMarkerListener.target as FamilyInsightFragment
                    if (isThisWeek) {
                        fragment.binding.weekRangeText.text = App.instance.getResources().getString(
                            R.string.str_this_week
                        )
                    } else {
                        // The start and end dates are passed as a two-item list.
                        fragment.binding.weekRangeText.text = formatDateRange(dateRange, false)
                    }
                    val adapter = fragment.recyclerAdapter
                    if (adapter != null) {
                        val selectedTab = fragment.getSelectedWdsTypeId()
                        val items = adapter.items
                        // The adapter's list is cleared and refilled in place, then redrawn.
                        items.clear()
                        // The week type is set before the items are added, so the redraw below
                        // binds rows with the current tab.
                        adapter.selectedWdsType = selectedTab
                        items.addAll(list2)
                        // A full redraw, because the whole list is replaced.
                        adapter.notifyDataSetChanged()
                    }
                }


            }
        }

        // dashed vertical line at the touched x position
        val limitLine = com.github.mikephil.charting.components.LimitLine(pCurrentEntry.x)
        // The line is 2 wide, with 10-unit dashes and 10-unit gaps starting at phase 0.
        limitLine.setLineWidth(2.0F)
        limitLine.enableDashedLine(10.0F, 10.0F, 0.0F)
        limitLine.lineColor = App.instance.getColor(R.color.new_black_out_color)
        // Limit lines live on the x axis, so this one spans the full chart height.
        val xAxis = wdsChart.getXAxis()
        // Earlier lines are cleared, so only one marker line is shown.
        xAxis.limitLines.clear()
        xAxis.addLimitLine(limitLine)
        // updateMarker receives the full member list from primary, not the single-week copies.
        FamilyWDSChart.updateMarker(wdsChart, pCurrentEntry, highlight, index, primary as ArrayList<FamilyInsightDataModel>)
    }

        /**
         * Leaving the selection changes nothing, so the last renderer, limit line and list stay in
         * place.
         */
        override fun onNothingSelected() {

        }
}

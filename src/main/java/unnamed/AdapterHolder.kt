package unnamed

import com.google.android.exoplayer2.extractor.BinarySearchSeeker.TimestampSearchResult as SearchResult
import com.google.android.exoplayer2.extractor.ExtractorInput as SeekInput
import com.google.android.exoplayer2.extractor.ts.TsUtil
import androidx.core.content.res.ColorStateListInflaterCompat
import androidx.core.content.res.TypedArrayUtils
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.util.ParsableByteArray as ParsableBuffer
import com.google.android.exoplayer2.util.TimestampAdjuster as PtsAdjuster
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
import com.github.mikephil.charting.data.LineData as ChartLineData
import com.github.mikephil.charting.highlight.Highlight as ChartHighlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener as ChartMarkerListener
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource.RtspPlaybackException
import com.google.common.collect.ImmutableSet
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.adapters.MessageAdapter
import com.bellezo.app.fragments.insights.FamilyInsightFragment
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


import org.xmlpull.v1.XmlPullParserException

/**
 * One holder type whose primary, secondary and index mean different things for each kind, fixed by
 * the constructor. Methods cast these fields to the types their kind stores, so calling a method
 * meant for another kind throws ClassCastException.
 */
class AdapterHolder : HolderContract, TtsCallback, ChartMarkerListener, StreamWriter {

    companion object {
        @JvmStatic
        fun fillBlockOffsets(group: AdapterHolder, reader: org.brotli.dec.a) {
            // Secondary holds one start offset per tree into the shared primary table. Tree 2
            // starts at 2 × 1080 = 2160.
            val length = (group.secondary as IntArray).size
            var offset = 0
            for (i in 0 until length) {
                (group.secondary as IntArray)[i] = offset
                // The offset is recorded before the table for this tree is filled, so each entry
                // points at the start of its own slot.
                org.brotli.dec.c.e(group.index, group.primary as IntArray, offset, reader)
                // every tree gets a table slot of the same fixed size
                offset += 1080
            }
        }
        /**
         * Accepts "HTTP/1.0", "HTTP/1.1" or "ICY" followed by a three-digit code and an optional
         * space-separated message. Any other shape throws ProtocolException.
         */
        @JvmStatic
        fun parseStatusLine(str: String): AdapterHolder {
            val protocol: Protocol
            val codeStart: Int
            if (str.startsWith("HTTP/1.")) {
                if (str.length < 9 || str.get(8) != ' ') { // "HTTP/1.x".length() == 8
                    throw ProtocolException("Unexpected status line: $str")
                }
                // Only the minor versions 0 and 1 are accepted. Any other character is rejected
                // below.
                val httpMinorVersion = str.get(7) - '0'
                codeStart = 9
                protocol = if (httpMinorVersion == 0) {
                    Protocol.HTTP_1_0
                } else if (httpMinorVersion == 1) {
                    Protocol.HTTP_1_1
                } else {
                    throw ProtocolException("Unexpected status line: $str")
                }
            } else if (str.startsWith("ICY ")) { // "ICY " is also acceptable as HTTP/1.0
                protocol = Protocol.HTTP_1_0
                codeStart = 4
            } else {
                throw ProtocolException("Unexpected status line: $str")
            }

            // The three code digits must be present. "HTTP/1.1 200" has length 12, and 9 + 3 = 12
            // passes.
            if (str.length < codeStart + 3) {
                throw ProtocolException("Unexpected status line: $str")
            }
            val code: Int
            try {
                code = str.substring(codeStart, codeStart + 3).toInt()
            } catch (e: NumberFormatException) {
                throw ProtocolException("Unexpected status line: $str")
            }

            var message = ""
            // A line that ends right after the code leaves the message empty.
            if (str.length > codeStart + 3) {
                if (str.get(codeStart + 3) != ' ') {
                    throw ProtocolException("Unexpected status line: $str") // Missing space between the code and the message.
                }
                // "HTTP/1.1 404 Not Found" yields code 404 and the message "Not Found", taken from
                // position 13.
                message = str.substring(codeStart + 4)
            }
            return AdapterHolder(protocol, code, message, 20)
        }
        /**
         * Builds either a gradient shader or a color state list from an XML resource. Any other
         * root tag throws.
         */
        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun parseComplexColor(resources: Resources, i: Int, theme: Resources.Theme?): AdapterHolder {
            val xml = resources.getXml(i)
            val attrs = Xml.asAttributeSet(xml)
            var next: Int
            // This skips to the first start tag (2) or the end of the document (1).
            do {
                next = xml.next()
            } while (next != 2 && next != 1)
            if (next != 2) {
                throw XmlPullParserException("No start tag found")
            }
            val name2 = xml.name
            when (name2) {
                "gradient" -> {
                    val name3 = xml.name
                    if (name3 != "gradient") {
                        val positionDescription = xml.getPositionDescription()
                        throw XmlPullParserException("$positionDescription: invalid gradient color tag $name3")
                    }
                    // Each attribute is read from the themed typed array only when it is present
                    // in the android namespace. Otherwise it stays 0, so a missing type means
                    // linear and a missing tileMode means clamp.
                    val typedArray = TypedArrayUtils.obtainAttributes(resources, theme, attrs, androidx.core.R.styleable.GradientColor)
                    val startXAttr =
                        xml.getAttributeValue("http://schemas.android.com/apk/res/android", "startX")
                    val startX = if (startXAttr == null) 0F else typedArray.getFloat(8, 0.0f)
                    val startYAttr =
                        xml.getAttributeValue("http://schemas.android.com/apk/res/android", "startY")
                    val startY = if (startYAttr == null) 0F else typedArray.getFloat(9, 0.0f)
                    val endXAttr =
                        xml.getAttributeValue("http://schemas.android.com/apk/res/android", "endX")
                    val endX = if (endXAttr == null) 0F else typedArray.getFloat(10, 0.0f)
                    val endYAttr =
                        xml.getAttributeValue("http://schemas.android.com/apk/res/android", "endY")
                    val endY = if (endYAttr == null) 0F else typedArray.getFloat(11, 0.0f)
                    val centerXAttr =
                        xml.getAttributeValue("http://schemas.android.com/apk/res/android", "centerX")
                    val centerX = if (centerXAttr == null) 0F else typedArray.getFloat(3, 0.0f)
                    val centerYAttr =
                        xml.getAttributeValue("http://schemas.android.com/apk/res/android", "centerY")
                    val centerY = if (centerYAttr == null) 0F else typedArray.getFloat(4, 0.0f)
                    val typeAttr =
                        xml.getAttributeValue("http://schemas.android.com/apk/res/android", "type")
                    val gradientType = if (typeAttr == null) 0 else typedArray.getInt(2, 0)
                    val startColorAttr =
                        xml.getAttributeValue("http://schemas.android.com/apk/res/android", "startColor")
                    val startColor = if (startColorAttr == null) 0 else typedArray.getColor(0, 0)
                    val centerColorAttr =
                        xml.getAttributeValue("http://schemas.android.com/apk/res/android", "centerColor")
                    val hasCenterColor = centerColorAttr != null
                    val centerColor = if (hasCenterColor) typedArray.getColor(7, 0) else 0
                    val endColorAttr =
                        xml.getAttributeValue("http://schemas.android.com/apk/res/android", "endColor")
                    val endColor = if (endColorAttr == null) 0 else typedArray.getColor(1, 0)
                    val tileModeAttr =
                        xml.getAttributeValue("http://schemas.android.com/apk/res/android", "tileMode")
                    val tileModeValue = if (tileModeAttr == null) 0 else typedArray.getInt(6, 0)
                    val gradientRadiusAttr =
                        xml.getAttributeValue("http://schemas.android.com/apk/res/android", "gradientRadius")
                    val gradientRadius = if (gradientRadiusAttr == null) 0F else typedArray.getFloat(5, 0.0f)
                    // The typed array is recycled before child items obtain their own arrays.
                    typedArray.recycle()
                    val colorList = ArrayList<Int>(20)
                    val offsetList = ArrayList<Float>(20)
                    // Items are collected only at this depth, one below the gradient tag. Deeper
                    // tags are skipped.
                    val innerDepth = xml.getDepth() + 1
                    while (true) {
                        val type = xml.next()
                        if (type == 1) {
                            break
                        }
                        val depth = xml.getDepth()
                        // An end tag shallower than the items is the gradient's own closing tag.
                        if (depth < innerDepth) {
                            if (type == 3) {
                                break
                            }
                        }
                        if (type == 2 && depth <= innerDepth && xml.getName() == "item") {
                            val obtainAttributes = TypedArrayUtils.obtainAttributes(resources, theme, attrs, androidx.core.R.styleable.GradientColorItem)
                            val hasValue = obtainAttributes.hasValue(0)
                            val hasValue2 = obtainAttributes.hasValue(1)
                            // Each item needs both a color and an offset.
                            if (!hasValue || !hasValue2) {
                                val positionDescription2 = xml.getPositionDescription()
                                throw XmlPullParserException("$positionDescription2: <item> tag requires a 'color' attribute and a 'offset' attribute!")
                            }
                            val color = obtainAttributes.getColor(0, 0)
                            val offset = obtainAttributes.getFloat(1, 0.0f)
                            obtainAttributes.recycle()
                            colorList.add(color)
                            offsetList.add(offset)
                        }
                    }
                    // Items, when present, override the start, center and end colors. The center
                    // color is used only if it was given.
                    val gradientColors = if (colorList.size > 0) {
                        GradientColors(colorList, offsetList)
                    } else if (hasCenterColor) {
                        GradientColors(startColor, centerColor, endColor)
                    } else {
                        GradientColors(startColor, endColor)
                    }
                    val tileMode = when (tileModeValue) {
                        1 -> Shader.TileMode.REPEAT
                        2 -> Shader.TileMode.MIRROR
                        else -> Shader.TileMode.CLAMP
                    }
                    val shader: Shader
                    when (gradientType) {
                        1 -> {
                            // A radial gradient needs a positive radius.
                            if (gradientRadius <= 0.0f) {
                                throw XmlPullParserException("<gradient> tag requires 'gradientRadius' attribute with radial type")
                            }
                            val radialColors = gradientColors.colors as IntArray
                            shader = RadialGradient(
                                centerX,
                                centerY,
                                gradientRadius,
                                radialColors,
                                gradientColors.offsets as FloatArray?,
                                tileMode
                            )
                        }
                        2 -> {
                            val sweepColors = gradientColors.colors as IntArray
                            // Sweep gradients take no tile mode.
                            shader = SweepGradient(
                                centerX,
                                centerY,
                                sweepColors,
                                gradientColors.offsets as FloatArray?
                            )
                        }
                        else -> {
                            val linearColors = gradientColors.colors as IntArray
                            shader = LinearGradient(
                                startX,
                                startY,
                                endX,
                                endY,
                                linearColors,
                                gradientColors.offsets as FloatArray?,
                                tileMode
                            )
                        }
                    }
                    // For a gradient, primary holds the shader and secondary stays null.
                    return AdapterHolder(shader, null, 0, 5)
                }
                "selector" -> {
                    val stateList = ColorStateListInflaterCompat.createFromXmlInner(resources, xml, attrs, theme)
                    // For a selector, primary stays null and index holds the default color.
                    // hasStatefulColor relies on this split.
                    return AdapterHolder(null, stateList, stateList.defaultColor, 5)
                }
                else -> {
                    val positionDescription3 = xml.getPositionDescription()
                    throw XmlPullParserException("$positionDescription3: unsupported complex color tag $name2")
                }
            }
        }
    }

    val kind: Int

    var primary: Any? = null

    var index: Int = 0

    var secondary: Any? = null

    constructor(kind: Int)
    {
        this.kind = kind
    }

    constructor(primary: Any?, index: Int, secondary: Serializable?, kind: Int)
    {
        this.kind = kind
        this.primary = primary
        this.index = index
        this.secondary = secondary
    }

    constructor(primary: Any?, secondary: Any?, index: Int, kind: Int)
    {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.index = index
    }

    /**
     * Secondary comes before primary in this overload.
     */
    constructor(secondary:Any?, primary:Any?, index: Int, kind: Int, aFlag: Boolean) {
        this.kind = kind

        this.secondary = secondary
        this.primary = primary
        this.index = index
    }

    constructor(index: Int, secondary:String, arrayList: ArrayList<*>) : super()
    {
        this.kind = 21
        this.index = index
        this.secondary = secondary
        this.primary = arrayList
    }
    constructor(context: Context, accountId: String)
    {
        this.kind = 6
        primary = context
        secondary = accountId
    }

    constructor(index: Int, primary: MessageHeaders, tag: String) {
        this.kind = 17
        this.index = index
        this.primary = primary
        this.secondary = tag
    }
    constructor(primary: StreamWriter, secondary: Logger, index: Int) {
        this.kind = 12
        val level = Level.CONFIG
        this.primary = primary
        this.secondary = secondary
        this.index = index
    }
    /**
     * The index of -1 means no cached position exists yet. valueAtOrBefore turns it into 0 on
     * first use.
     */
    constructor(secondary: StateOwner)
    {
        this.kind = 18
        this.primary = SparseArray<Any>()
        this.secondary = secondary
        this.index = -1
    }

    /**
     * The search buffer in secondary is reused across every seek.
     */
    constructor(index: Int, primary: PtsAdjuster)
    {
        this.kind = 19
        this.index = index
        this.primary = primary
        this.secondary = ParsableBuffer()
    }


    constructor(interceptors: ArrayList<*>, index: Int, request: ChainRequest) {
        this.kind = 0
        this.primary = interceptors
        this.index = index
        this.secondary = request
    }
    /**
     * Primary actions go through a handler debounced by 150.
     */
    constructor(primary: ActionHost) {
        this.kind = 8
        val handler = MultiTargetHandler(this, 27)
        this.secondary = CommonUtils.debounce(150, handler)
        this.primary = primary
    }
    /**
     * Primary is the head chunk and secondary the tail chunk being filled. Index is the next free
     * slot in the tail. Each chunk holds four values, and slot 4 is the link.
     */
    constructor() {
        this.kind = 4
        // both ends start at the same first chunk
        val container = arrayOfNulls<Any>(5)
        this.primary = container
        this.secondary = container
    }

    /**
     * A null entry is ignored. For every data set, only an entry exactly at the touched x is
     * taken. The member with that entry's user id and the matching week model are then collected
     * for the marker and the list.
     */
    override fun onValueSelected(pCurrentEntry: Entry?, highlight: ChartHighlight?) {
        if (pCurrentEntry == null) {
            return
        }
        pCurrentEntry.toString()

        val wdsChart: FamilyWDSChart = secondary as FamilyWDSChart
        AppUtils.prepareChart(wdsChart)

        val baseCount = pCurrentEntry.a()
        val markerData: ArrayList<ChartHighlight> = ArrayList<ChartHighlight>()
        val list: ArrayList<FamilyInsightWDSSelectedModel> = ArrayList<FamilyInsightWDSSelectedModel>()
        val dataSetCount: Int = (wdsChart.getData() as ChartLineData).getDataSetCount()
        var setIndex: Int = 0
        while (true) {
            if (setIndex >= dataSetCount) {
                break
            }

            val dataSet = (wdsChart.getData() as ChartLineData).getDataSetByIndex(setIndex) as com.bellezo.app.helper.chart.CustomLineDataSet
            val matchedEntry =
                dataSet.getEntryForX(baseCount, Float.NaN, Rounding.CLOSEST)
            // Rounding.CLOSEST may return a neighbouring entry, so only an exact x match counts.
            if (matchedEntry != null && baseCount == matchedEntry.a()) {
                val userId1: String = matchedEntry.b as String
                var familyInsightDataModel: FamilyInsightDataModel? = null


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
                        familyInsightWDSModel = chartData.getOrNull(baseCount.toInt())
                    }
                }
                // A data set contributes only when both the member and the week model are found.
                if (familyInsightDataModel != null) {
                    if (familyInsightWDSModel != null) {
                        val a2 = matchedEntry.a()
                        val b2 = matchedEntry.b()
                        markerData.add(ChartHighlight(a2, b2, setIndex))
                        val selectedModel1 = FamilyInsightWDSSelectedModel()
                        selectedModel1.setSelectedEntry(matchedEntry)
                        selectedModel1.setSelectedWDSModel(familyInsightWDSModel)
                        selectedModel1.setSelectedDataModel(familyInsightDataModel)
                        selectedModel1.setSelectedDataSetColors(dataSet.getColors())
                        selectedModel1.setSelected(dataSet.selected)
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
            SelectionLineRenderer(
                wdsChart,
                wdsChart.getAnimator(),
                wdsChart.getViewPortHandler(),
                list,
                wdsChart.selectionRange()
            )
        )
        wdsChart.invalidate()

        // Each selected member is copied with only the selected week, so the list below shows that
        // single week.
        val list2: ArrayList<FamilyInsightDataModel> = ArrayList<FamilyInsightDataModel>()
        for (model1 in list) {
            val model = model1.getSelectedDataModel()
            if (model != null) {
                val dataModel = FamilyInsightDataModel()
                dataModel.userId = model.userId
                dataModel.color = model.color
                val singleItem = model1.getSelectedWDSModel()
                if (singleItem != null) {
                    dataModel.chartWDSData = arrayListOf(singleItem)
                }
                dataModel.name = model.name
                dataModel.profilePic = model.profilePic
                dataModel.isUserPaid = model.isUserPaid
                dataModel.setSelected(model1.isSelected())
                list2.add(dataModel)
            }
        }
        val outMarkerListener: SharedHelper? = wdsChart.selectionListener
        if (outMarkerListener != null) {
            for (m in list2) {
                m.userId
                m.isSelected()
            }
            // The week label is taken from the first selected member's first week.
            if (list2.isNotEmpty()) {
                val today =
                    AppUtils.getCurrentWeekStart()
                val item = list2.get(0)
                val list3 = item.chartWDSData
                if (list3.isNotEmpty()) {
                    val weekModel = list3.get(0)
                    val dateRange = listOf(
                        weekModel.getWeekStartDate(),
                        weekModel.getWeekEndDate()
                    )
                    val isThisWeek = kotlin.text.d.i(
                        today,
                        weekModel.getWeekStartDate(),
                        true
                    )
                    val fragment = outMarkerListener.target as FamilyInsightFragment
                    if (isThisWeek) {
                        fragment.binding.weekRangeText.text = App.instance.getResources().getString(
                            R.string.str_this_week
                        )
                    } else {
                        fragment.binding.weekRangeText.text = formatDateRange(dateRange, false)
                    }
                    val adapter = fragment.adapter
                    if (adapter != null) {
                        val selectedTab = fragment.getSelectedTab()
                        val items = adapter.items
                        // The adapter's list is cleared and refilled in place, then redrawn.
                        items.clear()
                        adapter.selectedTab = selectedTab
                        items.addAll(list2)
                        adapter.notifyDataSetChanged()
                    }
                }


            }
        }

        // dashed vertical line at the touched x position
        val limitLine = ChartLimitLine(0, pCurrentEntry.a())
        limitLine.setLineWidth(2.0F)
        limitLine.dashEffect = DashPathEffect(floatArrayOf(10.0F, 10.0F), 0.0F)
        limitLine.lineColor = App.instance.getColor(R.color.new_black_out_color)
        val xAxis = wdsChart.getXAxis()
        // Earlier lines are cleared, so only one marker line is shown.
        xAxis.limitLines.clear()
        xAxis.addLimitLine(limitLine)
        FamilyWDSChart.showSelectionMarker(wdsChart, pCurrentEntry, highlight, index, primary as ArrayList<FamilyInsightDataModel>)
    }

        override fun onNothingSelected() {

        }

    override fun onSpeechDone(json: String) {
        // All messages are marked as not playing (-1), and the adapter for this kind is refreshed
        // on the main thread.
        when(kind) {
            1-> {
                AudioFocusManager.getInstance()
                val adapter = secondary as MessageAdapter
                val conversationMessageResponses1 = adapter.messages
                AudioFocusManager.pauseOthers(-1, conversationMessageResponses1)
                Handler(Looper.getMainLooper()).post(MessageAdapterUpdate(adapter, 1))
            }
            2-> {
                AudioFocusManager.getInstance()
                val conversationMessageResponses = (secondary as ChatAdapter).messages
                AudioFocusManager.pauseOthers(-1, conversationMessageResponses)
                Handler(Looper.getMainLooper()).post(ChatAdapterUpdate(this, 1))
            }
            else-> {
                AudioFocusManager.getInstance()
                val conversationMessageResponses2 = (secondary as ConversationAdapter).messages
                AudioFocusManager.pauseOthers(-1, conversationMessageResponses2)
                Handler(Looper.getMainLooper()).post(ConversationAdapterUpdate(this, 1))
            }
        }
    }

    override fun onReady(textToSpeechClass: Analytics, otoMessageResponse: OtoMessageResponse) {
        when(kind) {
            1-> {
                AudioFocusManager.getInstance().release()
                textToSpeechClass.stop()
                // Any playback is stopped first. An unselected play button starts speech for the
                // message at index, and a selected one only marks that message as stopped.
                if (!(primary as MessageViewHolder).playButton.isSelected) {
                    AudioFocusManager.getInstance()
                    val conversationMessageResponses1 = (secondary as MessageAdapter).messages
                    AudioFocusManager.pauseOthers(index, conversationMessageResponses1)

                    ((secondary as MessageAdapter).messages.get(
                        index
                    ) as OtoMessageResponse).isPlayingAudio = true
                    textToSpeechClass.speak(otoMessageResponse.message)
                } else {


                    ((secondary as MessageAdapter).messages.get(
                        index
                    ) as OtoMessageResponse).isPlayingAudio = false
                }
                Handler(Looper.getMainLooper()).post(MessageAdapterUpdate(secondary as MessageAdapter, 0))



            }
            2-> {
                AudioFocusManager.getInstance().release()
                textToSpeechClass.stop()
                if (!(primary as ChatViewHolder).playButton.isSelected) {
                    AudioFocusManager.getInstance()
                    val conversationMessageResponses = (secondary as ChatAdapter).messages
                    AudioFocusManager.pauseOthers(index, conversationMessageResponses)


                    ((secondary as ChatAdapter).messages.get(index) as OtoMessageResponse).isPlayingAudio = true



                    textToSpeechClass.speak(otoMessageResponse.message)
                } else {


                    ((secondary as ChatAdapter).messages.get(index) as OtoMessageResponse).isPlayingAudio = false


                }

                Handler(Looper.getMainLooper()).post(ChatAdapterUpdate(this, 0))

            }
            else-> {

                AudioFocusManager.getInstance().release()
                textToSpeechClass.stop()
                if (!(primary as ConversationViewHolder).playButton.isSelected) {
                    AudioFocusManager.getInstance()
                    val conversationMessageResponses1 = (secondary as ConversationAdapter).messages
                    AudioFocusManager.pauseOthers(index, conversationMessageResponses1)


                    ((secondary as ConversationAdapter).messages.get(index) as OtoMessageResponse).isPlayingAudio = true
                    textToSpeechClass.speak(otoMessageResponse.message)
                } else {


                    ((secondary as ConversationAdapter).messages.get(index) as OtoMessageResponse).isPlayingAudio = false

                }
                Handler(Looper.getMainLooper()).post(ConversationAdapterUpdate(this, 0))
            }
        }
    }

    /**
     * True resets the stored count to 0, and false adds one.
     */
    fun recordMigrationFailure(migrationFailed: Boolean) {
        if (migrationFailed) {
            index = 0
        } else {
            index += 1
        }
        MigrationState.ensureLoaded()
        // The count is stored per account id, which is held in secondary.
        val key = CoreUtils.scopedKey(secondary as String, "encryptionMigrationFailureCount")
        b01Store(key)
    }

    private fun b01Store(key: String) {
        CoreUtils.putInt(primary as Context, index, key)
    }

    fun containsMatch(observer: EventObserver): Boolean {
        var node: Array<Any?>? = primary as Array<Any?>?
        while (node != null) {
            // A null slot marks the end of the filled part, so the walk stops at the first empty
            // slot of the tail.
            for (i in 0..3) {
                val nodeToSearch = node[i] ?: break
                // acceptFull returns true on a terminal notification, which ends the search with a
                // match.
                if (NotificationLite.acceptFull(nodeToSearch, observer)) {
                    return true
                }
            }
            // slot 4 links to the next chunk
            node = (node as Array<Any?>)[4] as Array<Any?>?
        }

        return false
    }

    fun add(value: Any?) {
        var offset = index
        // With the tail full after four adds, the fifth add links a fresh chunk, stores the value
        // in its slot 0 and leaves index at 1.
        if (offset == 4) {
            // chunk is full: link a new one through its last slot
            val next = arrayOfNulls<Any>(5)
            (secondary as Array<Any?>)[4] = next
            secondary = next
            offset = 0
        }
        (secondary as Array<Any?>)[offset] = value
        offset++
        index = offset
    }

    fun valueAtOrBefore(version: Int): Any? {
        if (index == -1) {
            index = 0
        }
        val values =
            primary as SparseArray<Any?>
        // move the cached position to the last key not greater than version
        while (index > 0 && version < values.keyAt(index)) {
            index = index - 1
        }
        while (index < values.size()-1 && version >= values.keyAt(index + 1)) {
            index += 1
        }
        return values.valueAt(index)
    }

    override fun writeHeaderBytes()
    {
        val buffer = (secondary as ParsableBuffer)
        val empty = Util.EMPTY_BYTE_ARRAY
        buffer.reset(empty, empty.size)
    }

    fun hasStatefulColor() : Boolean
    {
        // Only the selector form can be stateful. A gradient always returns false.
        if(primary == null)
        {
            val temp = (secondary as ColorStateList?)
            if(temp != null && temp.isStateful)
            {
                return true
            }
        }
        return false
    }

    /**
     * Builds a path rooted at "$" from entries 0 to index. List positions print as [n], named
     * elements as .name, and other keys as ['key']. Tombstones are skipped. A named element
     * "items" followed by list position 3 gives "$.items[3]".
     */
    fun buildPath(): String {
        val path = StringBuilder("$")
        for (i in 0 until index + 1) {
            val element = (primary as Array<Any?>)[i]
            if (element is Descriptor) {
                if (element.getKind() == KindConstants.LIST) {
                    // A list position of -1 adds nothing.
                    if ((secondary as IntArray)[i] != -1) {
                        path.append("[").append((secondary as IntArray)[i]).append("]")
                    }
                } else {
                    if ((secondary as IntArray)[i] >= 0) {
                        path.append(".").append(element.getElementName((secondary as IntArray)[i]))
                    }
                }
            } else if (element !== PathTombstone.INSTANCE) {
                // Tombstone entries add nothing to the path.
                path.append("['").append(element).append("']")
            }
        }
        return path.toString()
    }

    override fun toString(): String {
        when(kind) {
            11-> {
                return buildPath()
            }
        20-> {
            val builder = StringBuilder()
            // Any protocol other than HTTP/1.0 prints as HTTP/1.1. A parsed "ICY 200 OK" therefore
            // prints as "HTTP/1.0 200 OK".
            builder.append(if (primary === Protocol.HTTP_1_0) "HTTP/1.0" else "HTTP/1.1")
                .append(' ').append(index)
            if (secondary != null) {
                builder.append(' ').append(secondary as String)
            }
            return builder.toString()
        }
            else->{
                return super.toString()
            }
        }
    }

    @Throws(IOException::class)
    override fun writeTo(sink: OutputStream) {
        val level = Level.CONFIG
        // The logging stream wraps the sink.
        val loggingStream: LoggingSink = LoggingSink(sink, (secondary as Logger), index)
        val buffer = loggingStream.buffer
        try {
            (primary as StreamWriter).writeTo(loggingStream)
        } finally {
            // The logging buffer is closed even when the inner write throws.
            buffer.close()
        }
        // The sink is flushed only after a successful write.
        sink.flush()
    }


}

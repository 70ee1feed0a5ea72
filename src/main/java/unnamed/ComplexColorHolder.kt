/*
 * Turns an XML color resource into a holder for either a Shader, built from a <gradient> root, or
 * a ColorStateList, built from a <selector> root. Any other root, a missing start tag, an item
 * without both attributes or a radial gradient without a positive radius throws
 * XmlPullParserException. The gradient path reads its attributes first and recycles that typed
 * array. It then walks the <item> children, chooses which colors to use and maps the type and
 * tileMode numbers to a shader class. Holders built by the parser always carry kind 5, and
 * hasStatefulColor reads back the primary/secondary split that the two paths set up.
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
 * androidx's complex color (gradient shader or color state list; AdapterHolder kind 5), moved from AdapterHolder.
 */
class ComplexColorHolder {

    companion object {
        /**
         * Builds either a gradient shader or a color state list from an XML resource. Any other
         * root tag throws.
         */
        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun parseComplexColor(resources: Resources, i: Int, theme: Resources.Theme?): ComplexColorHolder {
            val xml = resources.getXml(i)
            // attrs is a view over the same parser, so after the parser advances it reads
            // whichever tag the parser is then on. The item loop relies on this.
            val attrs = Xml.asAttributeSet(xml)
            var next: Int
            // This skips to the first start tag (2) or the end of the document (1).
            do {
                next = xml.next()
            } while (next != 2 && next != 1)
            // next is 1 here when the resource has no element at all.
            if (next != 2) {
                throw XmlPullParserException("No start tag found")
            }
            // The root name is read once, before any attribute parsing, and both supported
            // branches start from this tag.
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
                    // The typed-array indices (8 here, 0 to 11 below) are positions in the
                    // GradientColor styleable and must match its attribute order.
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
                    // Per the when further down, 1 is radial, 2 is sweep, and 0 or any other value
                    // is linear.
                    val gradientType = if (typeAttr == null) 0 else typedArray.getInt(2, 0)
                    val startColorAttr =
                        xml.getAttributeValue("http://schemas.android.com/apk/res/android", "startColor")
                    val startColor = if (startColorAttr == null) 0 else typedArray.getColor(0, 0)
                    val centerColorAttr =
                        xml.getAttributeValue("http://schemas.android.com/apk/res/android", "centerColor")
                    // Presence is kept as a flag because 0 is a valid color, so centerColor alone
                    // could not mark a missing attribute.
                    val hasCenterColor = centerColorAttr != null
                    val centerColor = if (hasCenterColor) typedArray.getColor(7, 0) else 0
                    val endColorAttr =
                        xml.getAttributeValue("http://schemas.android.com/apk/res/android", "endColor")
                    val endColor = if (endColorAttr == null) 0 else typedArray.getColor(1, 0)
                    val tileModeAttr =
                        xml.getAttributeValue("http://schemas.android.com/apk/res/android", "tileMode")
                    // The mapping below is 1 for repeat, 2 for mirror and anything else for clamp.
                    val tileModeValue = if (tileModeAttr == null) 0 else typedArray.getInt(6, 0)
                    val gradientRadiusAttr =
                        xml.getAttributeValue("http://schemas.android.com/apk/res/android", "gradientRadius")
                    val gradientRadius = if (gradientRadiusAttr == null) 0F else typedArray.getFloat(5, 0.0f)
                    // The typed array is recycled before child items obtain their own arrays.
                    typedArray.recycle()
                    // 20 is only the starting capacity, and more items grow the lists.
                    val colorList = ArrayList<Int>(20)
                    val offsetList = ArrayList<Float>(20)
                    // Items are collected only at this depth, one below the gradient tag. Deeper
                    // tags are skipped.
                    val innerDepth = xml.getDepth() + 1
                    while (true) {
                        // The loop also stops at the end of the document (1), so an unclosed
                        // gradient still ends the walk.
                        val type = xml.next()
                        if (type == 1) {
                            break
                        }
                        // Example: with <gradient> at depth 1, innerDepth is 2. <item> tags at
                        // depth 2 are collected, a tag nested in an item at depth 3 is skipped,
                        // and </gradient> at depth 1 ends the loop.
                        val depth = xml.getDepth()
                        // An end tag shallower than the items is the gradient's own closing tag.
                        if (depth < innerDepth) {
                            if (type == 3) {
                                break
                            }
                        }
                        // Only start tags (2) named item at innerDepth are used. Other tags at
                        // that depth are passed over without error.
                        if (type == 2 && depth <= innerDepth && xml.getName() == "item") {
                            // Item attributes come from attrs, which now points at this <item>
                            // tag.
                            val obtainAttributes = TypedArrayUtils.obtainAttributes(resources, theme, attrs, androidx.core.R.styleable.GradientColorItem)
                            val hasValue = obtainAttributes.hasValue(0)
                            val hasValue2 = obtainAttributes.hasValue(1)
                            // Each item needs both a color and an offset.
                            if (!hasValue || !hasValue2) {
                                // The position description adds the parser's location to the
                                // message, so the bad item can be found.
                                val positionDescription2 = xml.getPositionDescription()
                                throw XmlPullParserException("$positionDescription2: <item> tag requires a 'color' attribute and a 'offset' attribute!")
                            }
                            // Both values were checked as present, so the 0 defaults are never
                            // used.
                            val color = obtainAttributes.getColor(0, 0)
                            val offset = obtainAttributes.getFloat(1, 0.0f)
                            // Each item's array is recycled before the next tag is read.
                            obtainAttributes.recycle()
                            colorList.add(color)
                            offsetList.add(offset)
                        }
                    }
                    // Items, when present, override the start, center and end colors. The center
                    // color is used only if it was given.
                    val gradientColors = if (colorList.size > 0) {
                        // Example: items red at 0.0 and blue at 1.0 give two colors with offsets 0
                        // and 1. startColor and endColor are then ignored even if given.
                        GradientColors(colorList, offsetList)
                    } else if (hasCenterColor) {
                        // With no items, three colors are used when centerColor was given, and two
                        // otherwise. A missing start or end color is 0.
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
                            // If gradientColors.offsets is null, the Android shader spreads the
                            // colors evenly.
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
                            // The linear form uses only the start and end points. centerX, centerY
                            // and gradientRadius are unused here.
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
                    return ComplexColorHolder(shader, null, 0, 5)
                }
                "selector" -> {
                    // The inflater continues parsing from the <selector> tag the parser is already
                    // on, with the same attrs and theme.
                    val stateList = ColorStateListInflaterCompat.createFromXmlInner(resources, xml, attrs, theme)
                    // For a selector, primary stays null and index holds the default color.
                    // hasStatefulColor relies on this split.
                    return ComplexColorHolder(null, stateList, stateList.defaultColor, 5)
                }
                else -> {
                    // A <shape> root, for example, lands here.
                    val positionDescription3 = xml.getPositionDescription()
                    throw XmlPullParserException("$positionDescription3: unsupported complex color tag $name2")
                }
            }
        }
    }


    /**
     * parseComplexColor only ever sets 5, though the constructor accepts any value.
     */
    val kind: Int

    /**
     * This holds the Shader for a gradient, and null marks the selector form.
     */
    var primary: Any? = null

    /**
     * This holds the selector's default color, and 0 for a gradient.
     */
    var index: Int = 0

    /**
     * This holds the ColorStateList for a selector, and null for a gradient.
     */
    var secondary: Any? = null

    constructor(primary: Any?, secondary: Any?, index: Int, kind: Int)
    {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.index = index
    }

    fun hasStatefulColor() : Boolean
    {
        // Only the selector form can be stateful. A gradient always returns false.
        if(primary == null)
        {
            // A null secondary also gives false.
            val temp = (secondary as ColorStateList?)
            if(temp != null && temp.isStateful)
            {
                return true
            }
        }
        return false
    }
}

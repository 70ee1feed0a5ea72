/*
 * Renders the decoder's current position as a JSON path string. primary holds one entry per
 * nesting level, either a descriptor or a map key, and secondary holds the matching element index
 * at each level. index marks the deepest level in use. toString returns that path, because kind is
 * fixed at 11 and the super branch is never taken.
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
 * kotlinx.serialization's JSON path of the element being decoded (AdapterHolder kind 11), moved from AdapterHolder.
 */
class JsonPathBuilder {


    val kind: Int = 11

    /**
     * buildPath casts this to Array<Any?>, so it must hold at least index + 1 entries or the loop
     * throws.
     */
    var primary: Any? = null

    var index: Int = 0

    /**
     * buildPath casts this to IntArray; slot i is read together with entry i of primary.
     */
    var secondary: Any? = null

    /**
     * Builds a path rooted at "$" from entries 0 to index. List positions print as [n], named
     * elements as .name, and other keys as ['key']. Tombstones are skipped. A named element
     * "items" followed by list position 3 gives "$.items[3]".
     */
    fun buildPath(): String {
        val path = StringBuilder("$")
        // The range includes index itself, so with index 0 only the first level is read.
        for (i in 0 until index + 1) {
            val element = (primary as Array<Any?>)[i]
            if (element is Descriptor) {
                if (element.getKind() == KindConstants.LIST) {
                    // A list position of -1 adds nothing.
                    if ((secondary as IntArray)[i] != -1) {
                        path.append("[").append((secondary as IntArray)[i]).append("]")
                    }
                } else {
                    // For named levels any negative element index adds nothing, while list levels
                    // skip only exactly -1, so a list index of -2 would print [-2].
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
            else->{
                return super.toString()
            }
        }
    }
}

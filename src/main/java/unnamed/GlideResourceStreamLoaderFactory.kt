/*
 * Builds a loader for Android resources that are addressed by integer id. build asks the given
 * factory for the loader from Integer ids to InputStreams and wraps it, together with the Context
 * held in delegate, in a ContextResourceLoader. delegate comes from the constructor argument and
 * must hold a Context when build runs.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.preference.DialogPreference
import coil3.size.Precision
import coil3.getExtra
import coil3.pathSegments
import coil3.request.addLastModifiedToFileCacheKey
import coil3.request.maxBitmapSize
import coil3.request.transformations
import coil3.size.Scale
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.prefs.MaterialEditTextPreference
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.metadata.id3.Id3Decoder
import com.google.android.exoplayer2.metadata.id3.Id3Decoder.FramePredicate
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonIOException
import com.google.gson.Strictness
import com.google.gson.stream.JsonToken
import com.google.zxing.common.reedsolomon.ReedSolomonException
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.location.viewlocation.ActMyDriveScore
import com.bellezo.app.eventbus.messages.OpenDriveScreenFromLog
import com.bellezo.app.fragments.insights.BuddyNotificationsFragment
import com.bellezo.app.fragments.reportissue.ActReportIssue
import unnamed.ReportIssueFragment
import com.bellezo.app.framework.LocationReminderClass
import com.bellezo.app.framework.ReportIssueModel
import com.bellezo.app.framework.notificationhistory.PerBuddyNotificationHistoryData
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import java.io.EOFException
import java.io.IOException
import java.io.InputStream
import java.io.Reader
import java.io.StringWriter
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlin.reflect.KClass
import okhttp3.ResponseBody
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

// Glide's resource-id stream loader factory (library internal), moved out of ByteValueBuilderC.
class GlideResourceStreamLoaderFactory : LoaderFactory {
    /**
     * Holds the Context as Any?. It is cast only in build, so a value of the wrong type fails
     * there rather than at construction.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Stores the argument without any check. Passing something other than a Context puts off the
     * failure until build.
     */
    constructor(`object`: Any?) {
        delegate = `object`
    }

    /**
     * Each call returns a fresh ContextResourceLoader and keeps no reference to it.
     */
    override fun build(factory: MultiLoaderFactory): Loader {
        // javaObjectType gives java.lang.Integer rather than the primitive int class. The two are
        // distinct Class keys, so this choice decides which registered loader is matched.
        val streamLoader = factory.build(Int::class.javaObjectType, InputStream::class.java)
        // A null or non-Context delegate throws at this cast.
        return ContextResourceLoader(delegate as Context, streamLoader)
    }
}

/*
 * Component provider that looks up an Executor under a qualified key and hands back a new
 * TypeAwareExecutor wrapping it, one wrapper per call.
 */
package unnamed

import io.reactivex.disposables.Disposable
import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import com.google.android.gms.cloudmessaging.CloudMessage
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.i18n.phonenumbers.Phonemetadata
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse
import com.bellezo.app.framework.otomessage.OtoMessageResponse
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.TreeSet
import java.util.concurrent.Executor
import java.util.zip.GZIPInputStream
import javax.net.ssl.HttpsURLConnection
import okhttp3.ResponseBody

// Firebase component factory wrapping the qualified executor (library internal), moved out of IntLimiter.
class FirebaseTypeAwareExecutorFactory : ComponentProvider {
    /**
     * ts is the resolver the caller passes in; nothing is cached, so repeated calls resolve the
     * key again and produce separate wrappers.
     */
    override fun provideExecutor(ts: ComponentFactory): Any? {
        // The key pairs ObjectCache with Executor, and the resolved value must be an Executor or
        // this cast throws ClassCastException.
        val executor = ts.get(QualifiedType(ObjectCache::class.java, Executor::class.java)) as Executor
        return TypeAwareExecutor(executor)
    }
}

/*
 * Returns the single ViewRequestManager stored in an ImageView's tag under
 * R.id.coil3_request_manager, creating and storing it on the first call for that view. Each new
 * manager is registered as the view's attach-state listener before it goes into the tag, so any
 * manager read from the tag is already listening. Later calls return that same instance as long as
 * the tag is left alone.
 */
package unnamed

import android.app.AppOpsManager
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Binder
import android.os.Build
import android.util.Log
import android.webkit.MimeTypeMap
import android.widget.ImageView
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.collect.ImmutableMultimap
import com.bellezo.app.R
import java.io.IOException
import java.io.InputStream
import java.io.ObjectOutputStream
import java.lang.reflect.AccessibleObject
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.Locale
import java.util.Objects
import android.content.res.TypedArray
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import android.widget.EditText
import com.google.android.gms.internal.gtm.zzzi
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit
import com.google.android.exoplayer2.util.ParsableByteArray
import com.google.android.exoplayer2.extractor.FlacFrameReader.SampleNumberHolder

/**
 * coil3 view request manager lookup (library internal). Moved out of MiscUtils.
 */
object CoilViewRequestManagers {

    @JvmStatic
    fun getRequestManager(view: ImageView): ViewRequestManager {
        // The unsynchronized read is a fast path, and the check is repeated under the view's lock
        // so a second manager and listener are never attached.
        val existing = view.getTag(R.id.coil3_request_manager) as? ViewRequestManager
        // The as? cast also yields null when the tag holds some other type, and a new manager then
        // replaces that value.
        if (existing == null) {
            synchronized(view) {
                var manager = view.getTag(R.id.coil3_request_manager) as? ViewRequestManager
                if (manager == null) {
                    manager = ViewRequestManager(view)
                    // Registering before setTag means a thread on the unlocked fast path never
                    // sees a manager that is not yet a listener.
                    view.addOnAttachStateChangeListener(manager)
                    view.setTag(R.id.coil3_request_manager, manager)
                }
                return manager
            }
        }
        return existing
    }
}

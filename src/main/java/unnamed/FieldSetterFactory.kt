/*
 * Looks up a field declared directly on a class by name and lifts Java's access checks on it. The
 * field is returned as the target of a new MapMessageBuilder. A missing field is treated as a
 * programming error and fails at once, with no way to recover.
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
 * Guava serialization field setter lookup (library internal; the library's own copy runs inside its jar). Moved out of MiscUtils.
 */
object FieldSetterFactory {

    /**
     * getDeclaredField searches only the given class, not its superclasses. A field inherited from
     * a parent is therefore not found and ends in the AssertionError below.
     */
    @JvmStatic
    fun accessField(clazz: Class<*>, name: String): MapMessageBuilder =
        try {
            // Each call builds a new holder. Nothing is cached, so repeated lookups repeat the
            // reflection.
            MapMessageBuilder().apply {
                target = clazz.getDeclaredField(
                    name
                )
                // Turns off access checks on the field, so later reflective reads and writes work
                // even when it is private.
                target.isAccessible = true
            }
        } catch (e: NoSuchFieldException) {
            // NoSuchFieldException is a checked exception. Wrapping it in an AssertionError means
            // callers need no try block, and a wrong name fails at once with the original cause
            // attached.
            throw AssertionError(e)
        }
}

/*
 * Builds a listing of the form Name{key=value, ...}. The constructor makes an empty head entry,
 * each put call links a new entry at the tail, and toString walks the chain from the entry after
 * the head. Entries therefore print in the order they were added.
 */
package unnamed

import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.Spatializer
import android.net.Uri
import android.opengl.Matrix
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.google.android.exoplayer2.drm.MediaDrmCallbackException
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.common.collect.ImmutableMap
import com.google.firebase.messaging.FirebaseMessaging
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.util.ArrayDeque
import java.util.Arrays
import java.util.HashMap
import java.util.Objects
import java.util.UUID
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

// Guava MoreObjects.ToStringHelper: moved verbatim from DrmSessionHolder (a library kind; the library's own copy does this work at run time).
class ToStringHelper {

    /**
     * Set to 7 by the only constructor; toString builds the listing only for 7.
     */
    val kind: Int
    val source: Any?
    var value: Any? = null
    /**
     * Tail of the entry chain; each put links its entry after it and then moves it forward.
     */
    var holder: Any? = null
    /**
     * When true, toString skips null values added by putObject. The constructor sets it to false.
     */
    var closed = false

    constructor(className: String) {
        kind = 7
        // value keeps the head and holder the tail, and both start at the same empty entry. The
        // key and value of that head entry are never printed.
        holder = ToStringEntry()
        value = holder
        closed = false
        source = className
    }

    fun putString(key: String, value: String) {
        // Entries made here are KeyedAddressFormatter instances, which toString prints even when
        // their value is null.
        val kee = KeyedAddressFormatter()
        (holder as ToStringEntry).next = kee
        holder = kee
        kee.value = value
        kee.key = key
    }

    fun putBoolean(key: String, value: Boolean) {
        // Stores the text form, so true is kept as "true" and always prints.
        putString(key, value.toString())
    }

    fun putObject(value: Any?, key: String) {
        val ud = ToStringEntry()
        (holder as ToStringEntry).next = ud
        holder = ud
        ud.value = value
        ud.key = key
    }

    fun putLong(value: Long, key: String) {
        putString(key, value.toString())
    }

    override fun toString(): String {
        if (kind != 7) {
            return super.toString()
        }
        val first = closed
        val builder = StringBuilder(32)
        builder.append(source as String).append('{')
        var node = (value as ToStringEntry).next as ToStringEntry?
        var separator = ""
        while (node != null) {
            val value = node.value
            // A putObject entry with a null value is dropped only when closed is true. With closed
            // false, it prints as key=null.
            if (node is KeyedAddressFormatter || value != null || !first) {
                builder.append(separator)
                val key = node.key as String?
                if (key != null) {
                    builder.append(key).append('=')
                }
                // An array is wrapped in a one-element array so deepToString prints its contents,
                // and then the outer brackets are cut. For example, int[]{1, 2} gives "[[1, 2]]",
                // which is appended as "[1, 2]".
                if (value != null && value.javaClass.isArray) {
                    val text = Arrays.deepToString(arrayOf(value))
                    builder.append(text, 1, text.length - 1)
                } else {
                    builder.append(value)
                }
                // The separator is empty before the first printed entry and ", " before each later
                // one, e.g. Foo{a=1, b=x}.
                separator = ", "
            }
            node = node.next as ToStringEntry?
        }
        return builder.append('}').toString()
    }

}

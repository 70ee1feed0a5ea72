package unnamed

import android.os.Handler
import android.os.Looper
import java.util.LinkedHashSet

/**
 * The RTSP request header builder (ExoPlayer's RTSP headers), where target holds the header
 * multimap builder.
 */
class RtspHeaderBuilder {

    @JvmField
    var target: Any? = null

    /**
     * Mode 22 sets a placeholder target, 27 sets a listener set, and any other mode sets a header
     * multimap builder, which addHeader relies on.
     */
    constructor(mode: Int, flag: Boolean) {
        when (mode) {
            22 -> {
                target = Any()
                // The handler is created bound to the main looper but not kept
                Handler(Looper.getMainLooper(), MainThreadCallback(this, 4))
            }
            27 -> target = LinkedHashSet<Any?>()
            else -> target = com.google.common.collect.u()
        }
    }

    /**
     * Passes mode 20 to the other constructor so target becomes the header builder before the
     * User-Agent, CSeq and optional Session headers are added.
     */
    constructor(cSeq: Int, userAgent: String, session: String?) : this(20, false) {
        addHeader("User-Agent", userAgent)
        addHeader("CSeq", cSeq.toString())
        if (session != null) {
            addHeader("Session", session)
        }
    }

    /**
     * Names are mapped to their standard form and both name and value are trimmed. Each name keeps
     * a list, so adding the same name twice keeps both values in insertion order.
     */
    fun addHeader(name: String, value: String) {
        val headerName = HeaderNames.toStandardName(name.trim())
        val headerValue = value.trim()
        val builder = target as com.google.common.collect.u
        CollectionChecks.checkEntryNotNull(headerName, headerValue)
        var values = builder.c()[headerName] as CollectionBuilder?
        if (values == null) {
            CollectionChecks.checkNonnegative(4, "expectedSize")
            values = ListBuilder()
            builder.c()[headerName] = values
        }
        values.add(headerValue)
    }

    // Each line is "Name: value"; lines without a separator are skipped
    fun addHeaders(lines: List<*>) {
        for (i in lines.indices) {
            val line = lines[i] as String
            // Splits only at the first colon and drops at most one space after it, so "Session:
            // a:b" becomes "Session" and "a:b".
            val parts = line.split(Regex(":\\s?"), 2)
            if (parts.size == 2) {
                addHeader(parts[0], parts[1])
            }
        }
    }
}

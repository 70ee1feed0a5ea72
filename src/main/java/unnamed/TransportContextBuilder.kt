/*
 * Collects the fields of a TransportContext and builds it. Backend name and priority are required,
 * while extras, held in secondary, may stay null.
 */
package unnamed

import com.google.android.datatransport.Priority
import unnamed.TransportContext as e00

/**
 * The datatransport TransportContext builder (library internal, kind 5), moved out of ApiRequest.
 */
class TransportContextBuilder(@JvmField val kind: Int) {
    @JvmField var primary: Any? = null
    @JvmField var secondary: Any? = null
    @JvmField var tertiary: Any? = null

    fun setBackendName(str: String?) {
        if (str == null) {
            // A null name is rejected at once, rather than when the context is built.
            throw NullPointerException("Null backendName")
        }
        this.primary = str
    }

    fun buildEventRecord(): e00 {
        // Every missing field is named. If both are missing, the message is "Missing required
        // properties: backendName priority".
        var missing = ""
        if ((this.primary as String?) == null) missing += " backendName"
        if ((this.tertiary as Priority?) == null) missing += " priority"

        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }

        val backendName = this.primary as String
        val extras = this.secondary as ByteArray?
        val priority = this.tertiary as Priority
        return e00(backendName, extras, priority)
    }
}

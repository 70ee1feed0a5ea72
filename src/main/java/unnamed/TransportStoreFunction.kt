/*
 * Applies one of four event-store functions to its argument, chosen by the kind fixed at
 * construction. Kind 22 lists transport contexts that have stored events, 15 passes the value
 * through, 13 encodes a message to bytes, and any other kind reports whether a cursor has rows.
 */
package unnamed

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import com.google.android.datatransport.runtime.util.PriorityMapping
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.ArrayList

// Firebase datatransport's event-store functions: active contexts query, result passthrough, message encoding, pending check (library internal), moved out of TtsListener (kinds 22, 15, 13, else).
class TransportStoreFunction : ValueFunction {
    val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    override fun apply(value: Any?): Any? {
        return when (kind) {
            22 -> {
                value as SQLiteDatabase

                val query: Cursor =
                    value.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", arrayOf<String>())
                try {
                    val arrayList = ArrayList<Any?>()
                    while (query.moveToNext()) {
                        val builder = TransportContext.builder()
                        builder.setBackendName(query.getString(1))
                        builder.priority = PriorityMapping.valueOf(query.getInt(2))
                        val string: String? = query.getString(3)
                        var decode: ByteArray? = null
                        // A null extras column stays null instead of being Base64-decoded with the
                        // default flags.
                        if (string != null) {
                            decode = Base64.decode(string, 0)
                        }
                        builder.extras = decode
                        arrayList.add(builder.build())
                    }
                    arrayList
                } finally {
                    query.close()
                }
            }
            15 -> value as ResultValue?
            13 -> {
                val byteArrayOutputStream = ByteArrayOutputStream()
                try {
                    MessageEncoding.encoder.encode(value as EncodableMessage, byteArrayOutputStream)
                } catch (e: IOException) {
                }
                // If encoding throws IOException, whatever bytes were written before the failure
                // are returned, possibly none.
                byteArrayOutputStream.toByteArray()
            }
            else -> return java.lang.Boolean.valueOf((value as Cursor).count > 0)
        }
    }
}

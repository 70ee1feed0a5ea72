package unnamed

import android.widget.TextView

/**
 * String helpers for labels and file names: concat joins two parts as written, textOf reads the
 * text a view holds.
 */
object TextFormatter {

    /** Writes value as an i64, then the header of the next field (id, type). */
    @JvmStatic
    fun writeLongField(value: Long, protocol: ThriftProtocol, id: Int, type: Byte) {
        protocol.writeI64(value)
        protocol.writeFieldBegin(id, type)
    }

    @JvmStatic
    fun concat(first: String?, second: String?): String = "$first$second"

    @JvmStatic
    fun textOf(view: TextView): String = view.text.toString()
}

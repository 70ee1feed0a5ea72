package unnamed

import kotlin.text.Charsets

/**
 * Firebase sessions: encodes a session event record.
 */
class SessionEventEncoder(val captured: Any?) {
    /**
     * Encodes the session event record and returns it as UTF-8 bytes.
     */
    fun apply(value: Any?): Any? {
        val loc = value as SessionEventRecord
        val encoded = SessionEventCodec.ENCODER.encode(loc)
        loc.eventType.name
        return encoded.toByteArray(Charsets.UTF_8)
    }
}

/*
 * Decodes Socket.IO text packets and joins binary packets with their attachments. decodeText reads
 * a type digit, an optional attachment count ending in '-', an optional namespace, an optional ack
 * id and JSON data. It checks the data's shape for the type and hands finished packets to the
 * DecodedCallback in inherit. A binary packet (type 5 or 6) is parked in defaults instead. Each
 * later addBinary call adds one buffer until the count is reached; the packet is then rebuilt and
 * handed on.
 */
package unnamed

import io.socket.parser.DecodingException
import org.json.JSONException

/**
 * socket.io packet decoder (library internal: text packets and their binary attachments), moved
 * out of MetadataSource.
 */
class SocketIoPacketDecoder {

    @JvmField
    var kind: Int = 0

    @JvmField
    var defaults: Any? = null

    /**
     * The DecodedCallback that receives decoded packets; when it is null, packets are decoded but
     * not passed on.
     */
    @JvmField
    var inherit: Any? = null

    fun decodeText(encoded: String) {
        val length = encoded.length
        var valid = false
        // A first character that is not a digit gives a value outside 0 to 6 (letters give 10 and
        // up, most others -1) and is rejected below. An empty string fails here with an index
        // exception.
        val type = Character.getNumericValue(encoded[0])
        val packet = io.socket.parser.Packet<Any?>(type)
        if (type < 0 || type > 6) {
            throw DecodingException("unknown packet type " + packet.type)
        }
        var i: Int
        if (5 == type || 6 == type) {
            // Requiring a '-' makes the digit loop below stop before the end of the string.
            // Example: "51-[...]" reads attachments 1 and leaves i on the '-' at index 2.
            if (!encoded.contains("-") || length <= 1) {
                throw DecodingException("illegal attachments")
            }
            val builder = StringBuilder()
            i = 0
            while (true) {
                i++
                if (encoded[i] == '-') {
                    break
                }
                builder.append(encoded[i])
            }
            packet.attachments = Integer.parseInt(builder.toString())
        } else {
            i = 0
        }
        // namespace, up to the first comma
        if (length > i + 1 && '/' == encoded[i + 1]) {
            // i stops on the comma, which is not kept, or on the last character; the ack id and
            // data then start at i + 1.
            val builder = StringBuilder()
            while (true) {
                i++
                val ch = encoded[i]
                if (',' == ch) {
                    break
                }
                builder.append(ch)
                if (i + 1 == length) {
                    break
                }
            }
            packet.nsp = builder.toString()
        } else {
            packet.nsp = "/"
        }
        // ack id, a run of digits
        if (length > i + 1 && Character.getNumericValue(encoded[i + 1]) > -1) {
            // Example: "2/chat,12["msg",1]" gives namespace /chat with i on the comma at 6, then
            // id 12 with i at 8, and data from index 9.
            val builder = StringBuilder()
            while (true) {
                val ch = encoded[i + 1]
                if (Character.getNumericValue(ch) < 0) {
                    break
                }
                builder.append(ch)
                i++
                if (i + 1 == length) {
                    break
                }
            }
            // getNumericValue also accepts letters (10 and up), so a run such as "1a" reaches
            // parseInt, and its NumberFormatException becomes a DecodingException.
            try {
                packet.id = Integer.parseInt(builder.toString())
            } catch (e: NumberFormatException) {
                throw DecodingException("invalid payload")
            }
        }
        if (length > i + 1) {
            val data = try {
                org.json.JSONTokener(encoded.substring(i + 1)).nextValue()
            } catch (e: JSONException) {
                java.util.logging.Logger.getLogger(io.socket.parser.IOParser::class.java.name).log(Level.WARNING, "An error occured while retrieving data from JSONTokener", e)
                throw DecodingException("invalid payload")
            }
            packet.data = data
            // Accepted shapes: types 0 and 4 need an object, type 1 only null data, types 2 and 5
            // a non-empty array whose first element is not JSON null, and types 3 and 6 any array.
            // A packet with nothing after i skips this check.
            when (packet.type) {
                0, 4 -> valid = data is org.json.JSONObject
                1 -> if (data == null) {
                    valid = true
                }
                2, 5 -> if (data is org.json.JSONArray) {
                    if (data.length() > 0 && org.json.JSONObject.NULL != data.opt(0)) {
                        valid = true
                    }
                }
                3, 6 -> valid = data is org.json.JSONArray
                else -> {}
            }
            if (!valid) {
                throw DecodingException("invalid payload")
            }
        }
        val logger = java.util.logging.Logger.getLogger(io.socket.parser.IOParser::class.java.name)
        if (logger.isLoggable(Level.FINE)) {
            logger.fine("decoded " + encoded + " as " + packet)
        }
        val decodedType = packet.type
        if (5 != decodedType && 6 != decodedType) {
            val callback = inherit as DecodedCallback?
            if (callback != null) {
                (callback.manager as io.socket.client.c).d("packet", packet)
                return
            }
        } else {
            // binary packet: wait for its attachments before emitting
            val reconstruction = Holder(3)
            reconstruction.value = packet
            reconstruction.items = ArrayList<Any?>()
            defaults = reconstruction
            // A binary packet that declares 0 attachments is handed on at once instead of waiting.
            if ((reconstruction.value as io.socket.parser.Packet<*>).attachments == 0) {
                val callback = inherit as DecodedCallback?
                if (callback != null) {
                    (callback.manager as io.socket.client.c).d("packet", packet)
                }
            }
        }
    }

    fun addBinary(data: ByteArray) {
        val reconstruction = defaults as Holder?
        if (reconstruction == null) {
            throw RuntimeException("got binary data when not reconstructing a packet")
        }
        @Suppress("UNCHECKED_CAST")
        (reconstruction.items as ArrayList<Any?>).add(data)
        val size = (reconstruction.items as ArrayList<*>).size
        val pending = reconstruction.value as io.socket.parser.Packet<Any?>
        val completed: io.socket.parser.Packet<Any?>?
        if (size == pending.attachments) {
            @Suppress("UNCHECKED_CAST")
            val buffers = (reconstruction.items as ArrayList<ByteArray>).toTypedArray()
            io.socket.parser.Binary.reconstructPacket(pending, buffers)
            pending.attachments = -1
            reconstruction.value = null
            reconstruction.items = ArrayList<Any?>()
            completed = pending
        } else {
            completed = null
        }
        if (completed != null) {
            // Clearing defaults means a further addBinary without a new binary packet throws.
            defaults = null
            val callback = inherit as DecodedCallback?
            if (callback != null) {
                (callback.manager as io.socket.client.c).d("packet", completed)
            }
        }
    }
}

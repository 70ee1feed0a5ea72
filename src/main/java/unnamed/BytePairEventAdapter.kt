/*
 * Reads and writes a Thrift struct of two optional byte fields. Reading loops over field headers
 * until it meets stop type 0, and writing emits each present field and then the stop byte.
 */
package unnamed

import java.io.IOException

/**
 * Thrift adapter of the two-byte event struct; moved out of ThriftEventAdapter (its kind 23,
 * which nothing constructs).
 */
class BytePairEventAdapter : ThriftStructAdapter {

    @Throws(IOException::class)
    override fun readFromProtocol(rt: ThriftProtocol): Any {
                val builder = RecordBuilder(11)
                while (true) {
                    val header = rt.readFieldHeader()
                    val type = header.type
                    // Kind 23 has no required fields; an empty struct still builds.
                    if (type == 0.toByte()) {
                        return builder.build()
                    }
                    // Field ids 1 and 2 are kept only with type 3. A matching id with another
                    // type, or any other id, is skipped, and a repeated id overwrites the earlier
                    // value.
                    when (header.id) {
                        1.toShort() -> {
                            if (type == 3.toByte()) builder.firstByte = rt.readByte() else UnknownFieldSkipper.skip(rt, type)
                        }

                        2.toShort() -> {
                            if (type == 3.toByte()) builder.secondByte = rt.readByte() else UnknownFieldSkipper.skip(rt, type)
                        }

                        else -> UnknownFieldSkipper.skip(rt, type)
                    }
                }
    }

    @Throws(IOException::class)
    override fun writeToProtocol(rt: ThriftProtocol, o: Any?) {
                val event = o as BytePairEvent
                if (event.first != null) {
                    rt.writeFieldHeader(1, 3.toByte())
                    rt.writeByte(event.first)
                }
                val second = event.second
                if (second != null) {
                    StringUtils.writeByteField(3.toByte(), 2, rt, second)
                }
                // The trailing 0 is the stop marker that the read loop ends on; fields left null
                // are simply not written.
                rt.writeByte(0.toByte())
    }
}

/*
 * Reads and writes a Thrift union with two struct branches: field 1 holds a SensorMessage and
 * field 2 a record of four optional strings. readFromProtocol loops over field headers until the
 * stop type 0, filling a SensorUnionBuilder and skipping unknown ids or mismatched types.
 * writeToProtocol emits whichever branches are non-null, and writes the four-string record inline
 * rather than through TextRecord.ADAPTER.
 */
package unnamed

import java.io.IOException

/**
 * Thrift adapter of the sensor union (a sensor message or a four-string record); moved out of
 * ThriftEventAdapter (its kind 24, which nothing constructs).
 */
class SensorUnionAdapter : ThriftStructAdapter {

    @Throws(IOException::class)
    override fun readFromProtocol(rt: ThriftProtocol): Any {
                val builder = SensorUnionBuilder(15, false)
                while (true) {
                    val header = rt.readFieldHeader()
                    val type = header.type
                    if (type == 0.toByte()) {
                        // A union must have exactly one branch set; zero or two set branches throw
                        // when the stop field is reached.
                        var count = if (builder.sensorMessage != null) 1 else 0
                        if (builder.payload != null) count++
                        if (count != 1) {
                            throw IllegalStateException(StringUtils.formatCount(count, "Invalid union; ", " field(s) were set"))
                        }
                        return SensorUnion(builder)
                    }
                    when (header.id) {
                        1.toShort() -> {
                            // Type 12 is the Thrift struct type. A field 1 of any other type is
                            // skipped, not read, so if no other branch is set the count stays 0
                            // and the union check throws.
                            if (type == 12.toByte()) {
                                builder.sensorMessage = SensorMessage.DEFAULT_CODEC.readFromProtocol(rt) as SensorMessage
                            } else {
                                UnknownFieldSkipper.skip(rt, type)
                            }
                        }

                        2.toShort() -> {
                            if (type == 12.toByte()) {
                                // A repeated field id overwrites the builder's earlier value, so
                                // repeats still count as one branch in the union check.
                                builder.payload = TextRecord.ADAPTER.readFromProtocol(rt) as TextRecord
                            } else {
                                UnknownFieldSkipper.skip(rt, type)
                            }
                        }

                        else -> UnknownFieldSkipper.skip(rt, type)
                    }
                }
    }

    @Throws(IOException::class)
    override fun writeToProtocol(rt: ThriftProtocol, o: Any?) {
                val union = o as SensorUnion
                if (union.sensorMessage != null) {
                    rt.writeFieldHeader(1, 12.toByte())
                    SensorMessage.DEFAULT_CODEC.writeToProtocol(rt, union.sensorMessage)
                }
                // The record is written as a nested struct: each non-null string goes out as a
                // field of type 11 (string) with ids 1 to 4, and a 0 byte then closes the nested
                // struct.
                val details = union.details
                if (details != null) {
                    rt.writeFieldHeader(2, 12.toByte())
                    val first = details.first
                    if (first != null) {
                        rt.writeFieldHeader(1, 11.toByte())
                        rt.writeString(first)
                    }
                    val second = details.second
                    if (second != null) {
                        rt.writeFieldHeader(2, 11.toByte())
                        rt.writeString(second)
                    }
                    val third = details.third
                    if (third != null) {
                        rt.writeFieldHeader(3, 11.toByte())
                        rt.writeString(third)
                    }
                    val fourth = details.fourth
                    if (fourth != null) {
                        rt.writeFieldHeader(4, 11.toByte())
                        rt.writeString(fourth)
                    }
                    rt.writeByte(0.toByte())
                }
                // This last 0 byte is the union's own stop field. Unset branches write nothing, so
                // a union with neither branch set is written as this single byte.
                rt.writeByte(0.toByte())
    }
}

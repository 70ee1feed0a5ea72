/*
 * Writes any Number as a double through encodeDouble and reads doubles back, under the primitive
 * descriptor named kotlin.Double.
 */
package unnamed

object DoubleSerializer : SerializerHolder {
        override val descriptor = PrimitiveSerialDescriptor("kotlin.Double", PrimitiveKind.DOUBLE)
        override fun serialize(encoder: UIntEncoder, value: Any) {
            encoder.encodeDouble((value as Number).toDouble())
        }

        override fun deserialize(decoder: ValueReader): Double {
            return decoder.readDouble()
        }
    }

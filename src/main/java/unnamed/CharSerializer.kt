/*
 * Serializes a Char by passing it straight to the encoder's and decoder's char primitives, under a
 * CHAR-kind descriptor.
 */
package unnamed

object CharSerializer : KSerializer<Char> {
    override val descriptor = PrimitiveSerialDescriptor("kotlin.Char", PrimitiveKind.CHAR)

    override fun serialize(encoder: Encoder, value: Char) {
        encoder.encodeChar(value)
    }

    override fun deserialize(decoder: Decoder): Char {
        return decoder.decodeChar()
    }
}

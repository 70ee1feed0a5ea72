/*
 * Serializes a Boolean as a plain primitive by handing it straight to the encoder or decoder, and
 * reuses the built-in Boolean serializer's descriptor so formats see the same schema as the
 * standard one.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object BooleanSerializer : KSerializer<Boolean> {
  override val descriptor = Boolean.serializer().descriptor
  override fun deserialize(decoder: Decoder) = decoder.decodeBoolean()
  override fun serialize(encoder: Encoder, value: Boolean) = encoder.encodeBoolean(value)
}

/*
 * Encodes values to JSON strings and decodes them back, using the configuration and serializer
 * module given by the subclass. Encoding writes into a char array borrowed from a shared pool and
 * always hands it back afterward. Decoding runs a streaming decoder over a lexer built from the
 * whole input string.
 */
package unnamed

import kotlinx.serialization.json.ClassDiscriminatorMode
import kotlinx.serialization.json.internal.StreamingJsonDecoder
import kotlinx.serialization.json.internal.WriteMode

abstract class JsonFormat(
    public val configuration: JsonConfig,
    public val serializersModule: SerialModule,
) {
    public val charArrayPool: DescriptorSchemaCache = DescriptorSchemaCache(24)

    public fun encodeToString(serializer: SerializerHolder, value: Any?): String {
        val result = CacheState('\u0000', 9)
        val pool = BufferPools.charPool
        result.array = pool.take(128)
        try {
            AlarmHelper.encodeToWriter(this, result, serializer, value)
            // The string is built before the finally block returns the array to the pool, so the
            // result never reads a released buffer.
            return result.toString()
        } finally {
            pool.release(result.array as CharArray)
        }
    }

    public fun decodeFromString(deserializer: SerializerHolder, string: String): Any? {
        val lexer = DBUtil.createLexer(this, string)
        val input = StreamingJsonDecoder(this, WriteMode.OBJ, lexer, deserializer.descriptor, null)
        val result = input.decodeSerializableValue(deserializer)
        // Rejects input that goes on after the decoded value rather than ignoring the extra
        // content.
        lexer.expectEof()
        return result
    }

    public companion object {
        @JvmField
        public val Default: DefaultJson = DefaultJson(
            JsonConfig(false, false, false, true, "    ", false, "type", true, ClassDiscriminatorMode.POLYMORPHIC),
            SerialModules.defaultModule
        )
    }
}

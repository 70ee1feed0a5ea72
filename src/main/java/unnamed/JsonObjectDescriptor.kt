package unnamed

import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.json.JsonElement

/**
 * Descriptor of a JSON object, backed by the descriptor of a map from String to [JsonElement].
 */
object JsonObjectDescriptor : SerialDescriptor {
    /**
     * The serial name is JsonObject's, while the structure is that of a String to JsonElement map.
     */
    override val serialName: String = "kotlinx.serialization.json.JsonObject"
    val delegate = MapSerializer(String.serializer(), JsonElement.serializer()).descriptor

    override val kind: SerialKind get() = delegate.kind
    override val isNullable: Boolean get() = false
    override val isInline: Boolean get() = false
    override val annotations: List<Annotation> get() = emptyList()
    /**
     * Two elements, key and value, as a map descriptor reports.
     */
    override val elementsCount: Int get() = 2

    /**
     * Element names are the indexes as strings, such as "0" and "1".
     */
    override fun getElementName(index: Int): String = index.toString()
    override fun getElementIndex(name: String): Int = delegate.getElementIndex(name)
    override fun getElementAnnotations(index: Int): List<Annotation> = delegate.getElementAnnotations(index)

    override fun getElementDescriptor(index: Int): SerialDescriptor {
        return delegate.getElementDescriptor(index)
    }

    override fun isElementOptional(index: Int): Boolean {
        // The delegate's answer is ignored; entries of a JSON object are never optional.
        delegate.isElementOptional(index)
        return false
    }
}

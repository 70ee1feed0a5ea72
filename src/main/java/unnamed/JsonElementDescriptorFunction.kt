/*
 * Does one of two jobs, picked by selector: 13 fills a descriptor builder with five named
 * elements, and 14 turns one JsonObject entry into its key:value text; any other selector returns
 * null.
 */
package unnamed

/**
 * kotlinx.serialization's JsonElement descriptor elements and JsonObject entry text (the
 * library's own serializers do this); moved out of CallbackFunction, selectors 13 and 14. Any
 * other selector gives null.
 */
class JsonElementDescriptorFunction(val selector: Int) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        return when (selector) {
            13 -> {
                val builder = o as SerialDescriptorBuilder
                // Each element gets its own DeferredDescriptor over a distinct ServiceFactory
                // kind, 6 to 10, added in this order.
                SerialDescriptorBuilder.addElement(builder, "JsonPrimitive", DeferredDescriptor(ServiceFactory(6)))
                SerialDescriptorBuilder.addElement(builder, "JsonNull", DeferredDescriptor(ServiceFactory(7)))
                SerialDescriptorBuilder.addElement(builder, "JsonLiteral", DeferredDescriptor(ServiceFactory(8)))
                SerialDescriptorBuilder.addElement(builder, "JsonObject", DeferredDescriptor(ServiceFactory(9)))
                SerialDescriptorBuilder.addElement(builder, "JsonArray", DeferredDescriptor(ServiceFactory(10)))
                Unit
            }
            14 -> @Suppress("UNCHECKED_CAST")
            run {
                val entry = o as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value as JsonElementValue
                // The key goes through JsonStringEncoder.appendQuoted, then comes a colon, then
                // the value's own string form.
                buildString { JsonStringEncoder.appendQuoted(this, key); append(':'); append(value) }
            }
            else -> null
        }
    }
}

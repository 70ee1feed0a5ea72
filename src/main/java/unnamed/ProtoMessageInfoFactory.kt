package unnamed

/**
 * The protobuf message info factory role (kind 1) moved out of DashboardConsumer: the default
 * factory joined with the descriptor one where it can be loaded.
 */
class ProtoMessageInfoFactory {

    @JvmField
    val kind: Int

    @JvmField
    val target: Any?

    companion object {
    // Fallback message info source for kind 1 when the descriptor-based factory cannot be
    // loaded by reflection.
    @JvmField
    val factory: SchemaInfoFactory = SchemaInfoFactory(1)
    }

    constructor(kind: Int) {
        this.kind = kind
        target = when (kind) {
            1 -> {
                var source: MessageInfoSource
                try {
                    // Loaded by name and reflection. Any failure, including the class being
                    // absent, falls back to the shared factory instead of throwing.
                    source = Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory")
                        .getDeclaredMethod("getInstance").invoke(null) as MessageInfoSource
                } catch (e: Exception) {
                    source = factory
                }
                val composite = CompositeInfoSource()
                // Order matters: the composite tries the default factory first and the descriptor
                // or fallback source second.
                composite.sources = arrayOf<MessageInfoSource>(SchemaInfoFactory.defaultFactory, source)
                composite
            }

            else -> Any()
        }
    }
}

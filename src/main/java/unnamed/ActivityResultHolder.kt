package unnamed

/**
 * Keeps a result contract together with the callback registered for it.
 */
internal class ActivityResultHolder(
    val contract: ResultContract,
    val callback: ValueConsumer3
)

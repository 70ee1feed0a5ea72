package unnamed

/**
 * Crashlytics app-quality sessions store (kind 1 of CallbackHandler, moved out): pairs the file
 * store binding with the shared defaultFactory.
 */
class CrashlyticsSessionsStore {
    @JvmField
    var first: Any? = null
    @JvmField
    var second: Any? = null

    /**
     * Kind 1 pairs the binding with the shared defaultFactory from the companion object.
     */
    constructor(binding: tr1) {
        first = binding
        second = defaultFactory
    }

    companion object {
        @JvmField
        val defaultFactory = n84(19)

    }
}

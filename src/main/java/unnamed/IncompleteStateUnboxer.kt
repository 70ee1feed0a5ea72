package unnamed

// kotlinx.coroutines' unboxing of an incomplete job state (library internal; nothing in the app calls it), moved out of MiscUtils.
object IncompleteStateUnboxer {
    @JvmStatic
    fun unwrap(value: Any?): Any? {
        val wrapped = value as? WrappedValue
        if (wrapped != null) {
            // A wrapper whose inner value is null is returned itself, not null.
            val inner = wrapped.inner
            if (inner != null) {
                return inner
            }
        }
        return value
    }
}

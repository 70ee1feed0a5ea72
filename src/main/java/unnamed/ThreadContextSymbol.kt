package unnamed

/**
 * A named marker value (the coroutines' NO_VALUE, PERMIT, TAKEN, BROKEN); it is compared by
 * identity and prints as its name in angle brackets.
 */
class ThreadContextSymbol(@JvmField val symbol: String) {
    override fun toString(): String = "<$symbol>"
}

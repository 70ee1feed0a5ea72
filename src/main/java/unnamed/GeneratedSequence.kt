/*
 * A lazy sequence that starts from initialValueFunction, derives each later element from the one
 * before it through nextValueFunction, and ends at the first null. Each iterator() call creates a
 * fresh GeneratorIterator, so the sequence can be iterated again and both functions run again.
 */
package unnamed

class GeneratedSequence<T : Any>(
    getNextValue: (T) -> T?,
    getInitialValue: () -> T?
) : Sequence<T> {
    val initialValueFunction: () -> T? = getInitialValue
    val nextValueFunction: (T) -> T? = getNextValue

    override fun iterator(): Iterator<T> = GeneratorIterator(this)
}

private class GeneratorIterator<T : Any>(private val sequence: GeneratedSequence<T>) : Iterator<T> {
    // Holds State.NOT_READY until the next item has been computed
    private var nextItem: Any = State.NOT_READY
    private var lastItem: T? = null
    private var done = false

    override fun next(): T {
        if (!hasNext()) throw NoSuchElementException()
        @Suppress("UNCHECKED_CAST")
        val item = nextItem as T
        lastItem = item
        nextItem = State.NOT_READY
        return item
    }

    override fun hasNext(): Boolean {
        if (done) return false
        if (nextItem == State.NOT_READY) {
            val previous = lastItem
            // While lastItem is still null, the initial function runs; after that, the last
            // returned item feeds the next function. A null from either function marks the
            // iterator done for good.
            nextItem = if (previous == null) sequence.initialValueFunction() ?: run {
                done = true
                return false
            } else sequence.nextValueFunction(previous) ?: run {
                done = true
                return false
            }
        }
        return true
    }

    private enum class State {
        NOT_READY
    }
}

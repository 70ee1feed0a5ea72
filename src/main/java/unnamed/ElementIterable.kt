/*
 * Makes the descriptor iterable, with a new ArrayIterator per call.
 */
package unnamed

class ElementIterable(val source: GeneratedEnumDescriptor) : Iterable<Any?> {
    override fun iterator(): Iterator<Any?> = ArrayIterator(source)
}

package unnamed

/**
 * Orders comparables from largest to smallest by swapping the arguments to compareTo.
 */
object ReverseNaturalOrder : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        // compare(1, 2) returns a positive value, so 2 sorts first.
        return b.compareTo(a)
    }

    override fun reversed(): Comparator<Comparable<Any>> = AscendingOrderComparator
}

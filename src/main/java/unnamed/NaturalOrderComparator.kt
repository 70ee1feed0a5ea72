/*
 * Orders comparables by their own compareTo and hands out one shared instance, reversing to
 * ReverseOrderComparator's shared instance.
 */
package unnamed

class NaturalOrderComparator : java.util.Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)
    override fun reversed(): java.util.Comparator<Comparable<Any>> = ReverseOrderComparator.REVERSE_ORDER
    companion object {
        @JvmField
        val NATURAL_ORDER = NaturalOrderComparator()
    }
}

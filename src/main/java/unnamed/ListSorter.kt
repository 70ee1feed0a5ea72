package unnamed

import java.util.Collections

/**
 * Sorts a list in place, stably (Collections.sort).
 */
object ListSorter {

    @JvmStatic
    fun <T> sortWith(list: MutableList<T>, comparator: Comparator<in T>) {
        Collections.sort(list, comparator)
    }

    /** Natural order; the elements must be Comparable with each other. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun sort(list: MutableList<*>) {
        Collections.sort(list as MutableList<Comparable<Any>>)
    }
}

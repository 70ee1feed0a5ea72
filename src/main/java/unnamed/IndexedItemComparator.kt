package unnamed

/**
 * Orders items by their index (moved verbatim out of SortComparator kind 5, which nothing in the
 * app constructs).
 */
class IndexedItemComparator : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        val item = a as IndexedItem
        val item1 = b as IndexedItem
        return item.index - item1.index
    }
}

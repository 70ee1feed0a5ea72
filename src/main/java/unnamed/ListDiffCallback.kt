/*
 * Answers a list differ's questions about pairs of items. It looks up the items at the given
 * positions in the DiffTask's old and new lists and hands non-null pairs to the differ's item
 * comparator. Nulls are settled here: two nulls count as the same item with the same contents.
 */
package unnamed

/**
 * The list differ callback role moved out of DashboardConsumer: compares items of a DiffTask's
 * old and new lists.
 */
class ListDiffCallback {

    /**
     * kind is stored, but no method here reads it.
     */
    @JvmField
    val kind: Int

    @JvmField
    val target: Any?

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        val task = target as DiffTask
        val oldItem = task.oldList[oldPosition]
        val newItem = task.newList[newPosition]
        if (oldItem != null && newItem != null) {
            return ((task.differ as ListDiffer).config.itemCallback as ItemComparator).areItemsTheSame(oldItem, newItem)
        }
        return oldItem == null && newItem == null
    }

    fun getChangePayload(oldPosition: Int, newPosition: Int): Any? {
        val task = target as DiffTask
        val oldItem = task.oldList[oldPosition]
        val newItem = task.newList[newPosition]
        // A payload is only computed for non-null pairs; if either item is null, an AssertionError
        // is thrown.
        if (oldItem == null || newItem == null) {
            throw AssertionError()
        }
        return ((task.differ as ListDiffer).config.itemCallback as ItemComparator).getChangePayload(oldItem, newItem)
    }

    fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        val task = target as DiffTask
        val oldItem = task.oldList[oldPosition]
        val newItem = task.newList[newPosition]
        if (oldItem != null && newItem != null) {
            return ((task.differ as ListDiffer).config.itemCallback as ItemComparator).areContentsTheSame(oldItem, newItem)
        }
        // If exactly one item is null, an AssertionError is thrown; if both are null, the method
        // falls through to true.
        if (oldItem != null || newItem != null) {
            throw AssertionError()
        }
        return true
    }

}

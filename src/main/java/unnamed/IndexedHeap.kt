/*
 * Keeps delayed tasks in an array-backed binary min-heap ordered by compareTo, with the children
 * of slot k at 2k+1 and 2k+2. Each task stores its own index and owning heap, and swap keeps these
 * current, so removeAt can take a task from any position. The count sits in a volatile field
 * reached through the shared updater.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

internal open class IndexedHeap {

    @Volatile
    private var `_size$volatile` = 0

    @JvmField
    var heap: Array<EventLoopDelayedTask?>? = null

    /**
     * Because of the cast, this instance must be a DelayedTaskHeap. Capacity starts at 4 and
     * doubles when full, so the fifth add grows it to 8.
     */
    fun add(item: EventLoopDelayedTask) {
        // the task keeps a reference to the queue that holds it
        item.heap = this as DelayedTaskHeap
        if (heap == null) {
            heap = arrayOfNulls(4)
        } else if (sizeUpdater.get(this) >= heap!!.size) {
            heap = heap!!.copyOf(sizeUpdater.get(this) * 2)
        }

        item.index = sizeUpdater.get(this)
        heap!![sizeUpdater.get(this)] = item
        sizeUpdater.set(this, sizeUpdater.get(this) + 1)
        siftUp(item.index)
    }

    fun removeAt(index: Int): EventLoopDelayedTask {
        heap!!
        // The count drops first, so it names the last occupied slot, which is cleared below.
        // Example: with 5 tasks, removing index 1 swaps slots 1 and 4.
        sizeUpdater.set(this, sizeUpdater.get(this) - 1)
        if (index < sizeUpdater.get(this)) {
            // move the removed task to the end, then restore the heap order
            swap(index, sizeUpdater.get(this))
            // The task moved into index may be smaller than its parent or larger than a child, and
            // only one direction can apply.
            val parent = (index - 1) / 2
            if (index > 0 && heap!![index]!!.compareTo(heap!![parent]!!) < 0) {
                swap(index, parent)
                siftUp(parent)
            } else {
                siftDown(index, sizeUpdater.get(this))
            }
        }
        val task = heap!![sizeUpdater.get(this)]!!
        task.heap = null
        // A null heap and an index of -1 mark the task as no longer queued.
        task.index = -1
        heap!![sizeUpdater.get(this)] = null
        return task
    }

    fun siftUp(i: Int) {
        var child = i
        while (child > 0) {
            val parent = (child - 1) / 2
            // Equal keys do not move. Child 5 is compared with parent 2.
            if (heap!![parent]!!.compareTo(heap!![child]!!) <= 0) break
            swap(child, parent)
            child = parent
        }
    }


    private fun siftDown(index: Int, size: Int) {
        var k: Int = index
        while (true) {
            val left = 2 * k + 1
            if (left >= size) {
                break
            }
            val right = left + 1
            var j: Int
            // Takes the smaller child, so the task moved up is no larger than its sibling.
            if (right < size && heap!![right]!!.compareTo(heap!![left]!!) < 0) {
                j = right
            } else {
                j = left
            }
            if (heap!![k]!!.compareTo(heap!![j]!!) <= 0) {
                break
            }
            swap(k, j)
            k = j
        }
    }

    fun swap(i: Int, j: Int) {
        val tmp = heap!![j]
        heap!![j] = heap!![i]
        heap!![i] = tmp
        heap!![i]!!.index = i
        heap!![j]!!.index = j
    }

    companion object {
        @JvmField
        val sizeUpdater: AtomicIntegerFieldUpdater<IndexedHeap> = AtomicIntegerFieldUpdater.newUpdater(
            IndexedHeap::class.java, "_size\$volatile"
        )
    }
}

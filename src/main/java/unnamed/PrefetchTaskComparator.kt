package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView's own ordering of prefetch tasks (moved verbatim out of SortComparator kind 8,
 * which nothing in the app constructs; the library's copy runs inside its jar).
 */
class PrefetchTaskComparator : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        val task = a as PrefetchTask
        val task1 = b as PrefetchTask
        val recyclerView: RecyclerView? = task.recyclerView
        // Order: tasks with a recyclerView first, then immediate tasks, then higher
        // velocity, then smaller distance.
        if ((recyclerView == null) != (task1.recyclerView == null)) {
            if (recyclerView != null) {
                return -1
            }
        } else {
            val immediate = task.immediate
            if (immediate == task1.immediate) {
                var diff = task1.velocity - task.velocity
                if (diff != 0) {
                    return diff
                }
                diff = task.distance - task1.distance
                if (diff != 0) {
                    return diff
                }
                return 0
            }
            if (immediate) {
                return -1
            }
        }
        // Reached when only b has a recyclerView, or when only b is immediate.
        return 1
    }
}

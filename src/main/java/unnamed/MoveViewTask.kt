package unnamed

import android.view.View
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * A queued viewport move of a chart: when run it scrolls the chart so that xValue is the first
 * shown x value, then goes back to the pool.
 */
class MoveViewTask : Runnable {
    @JvmField
    var viewPortHandler: ViewPortHandler? = null
    @JvmField
    var xValue = 0f
    @JvmField
    var yValue = 0f
    @JvmField
    var transformer: Transformer? = null
    @JvmField
    var view: View? = null

    override fun run() {
        (view as LineChart).moveViewToX(xValue)
        view = null
        pool.recycle(this)
    }

    /**
     * Reuses finished tasks, so repeated moves do not allocate.
     */
    class Pool {
        private val free = ArrayList<MoveViewTask>()

        @Synchronized
        fun obtain(): MoveViewTask = if (free.isEmpty()) MoveViewTask() else free.removeAt(free.size - 1)

        @Synchronized
        fun recycle(task: MoveViewTask) {
            free.add(task)
        }
    }

    companion object {
        @JvmField
        val pool = Pool()
    }
}

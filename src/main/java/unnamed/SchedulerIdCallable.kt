/*
 * Runs one of two jobs, chosen by type. For 0, it hands out a scheduler id from a WorkDatabase
 * counter kept under the "next_job_scheduler_id" key. For any other type, it forwards target and
 * size to LottieAnimationView.e.
 */
package unnamed

import androidx.work.impl.WorkDatabase
import com.airbnb.lottie.LottieAnimationView
import java.util.concurrent.Callable

class SchedulerIdCallable(
    val target: Any?,
    val size: Int,
    val type: Int,
) : Callable<Any?> {

    override fun call(): Any? {
        when (type) {
            0 -> {
                val holder = target as WorkDatabaseHolder
                val currentSchedulerId: Int
                val nextSchedulerId: Int
                val database = holder.target as WorkDatabase
                database.q().q("next_job_scheduler_id").also {
                    // A missing value counts as 0. The next id written back wraps from
                    // Int.MAX_VALUE to 0.
                    currentSchedulerId = it?.toInt() ?: 0
                    nextSchedulerId = if (currentSchedulerId == Int.MAX_VALUE) 0 else currentSchedulerId + 1
                    database.q().s(
                        Preference2("next_job_scheduler_id", nextSchedulerId.toLong())
                    )
                }
                // An id outside 0..size restarts the counter. For example, with size 10 and a
                // stored 11, 12 is written, then replaced by 1, and 0 is returned.
                return if (currentSchedulerId !in 0..size) {
                    (holder.target as WorkDatabase).q().s(Preference2("next_job_scheduler_id", 1L))
                    0
                } else {
                    currentSchedulerId
                }
            }
            else -> return LottieAnimationView.e(target as LottieAnimationView, size)
        }
    }
}

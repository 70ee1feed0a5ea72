package unnamed

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/**
 * The app's shared Rx schedulers: background work runs on the io pool.
 */
class SchedulerProvider {
    @JvmField
    val background: Scheduler = Schedulers.io()

    @JvmField
    val scheduler: Scheduler = Schedulers.io()

    companion object {
        @JvmField
        val io: Scheduler = Schedulers.io()

        private val instance = SchedulerProvider()

        @JvmStatic
        fun getInstance(): SchedulerProvider = instance
    }
}

package unnamed

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/**
 * Names under which screens pick RxJava's I/O scheduler for requests and background work.
 */
object SchedulerPool {
    @JvmField
    val IO: Scheduler = Schedulers.io()

    @JvmField
    val BACKGROUND: Scheduler = Schedulers.io()

    @JvmField
    val background: Scheduler = Schedulers.io()
}

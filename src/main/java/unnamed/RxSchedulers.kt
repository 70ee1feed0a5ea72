/*
 * Several names share each scheduler: IO, io, ioScheduler and background all hold RxJava's one I/O
 * scheduler, and the two computation names hold its computation scheduler. mainThread asks
 * AndroidSchedulers again on each call.
 */
package unnamed

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Names under which screens pick RxJava's I/O, computation and main-thread schedulers.
 */
object RxSchedulers {
    @JvmField
    val IO: Scheduler = Schedulers.io()

    @JvmField
    val io: Scheduler = Schedulers.io()

    @JvmField
    val ioScheduler: Scheduler = Schedulers.io()

    @JvmField
    val background: Scheduler = Schedulers.io()

    @JvmField
    val COMPUTATION: Scheduler = Schedulers.computation()

    @JvmField
    val computationScheduler: Scheduler = Schedulers.computation()

    @JvmStatic
    fun mainThread(): Scheduler = AndroidSchedulers.mainThread()
}

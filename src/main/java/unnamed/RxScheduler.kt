package unnamed

/**
 * The thread an Rx stream runs or is observed on (RxJava's Scheduler).
 */
typealias RxScheduler = io.reactivex.Scheduler

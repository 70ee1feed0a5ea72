/*
 * Acts as a Play services SuccessContinuation: given a non-null result, it starts two follow-up
 * tasks on the launcher's controller and completes once both have completed.
 */
package unnamed

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * The Crashlytics launch continuation role (kind 25) moved out of DashboardConsumer.
 */
class CrashlyticsLaunchContinuation : SuccessContinuation<Any?, Void?> {

    @JvmField
    val kind: Int

    @JvmField
    val target: Any?

    constructor(launcher: CrashlyticsLauncher, tag: String?) {
        kind = 25
        target = launcher
    }

    override fun then(o: Any?): Task<Void?> {
        // A null result ends the chain with an already completed task, so neither controller call
        // runs.
        if (o == null) {
            return Tasks.forResult(null)
        }
        val controller = (target as CrashlyticsLauncher).controller
        val tasks = arrayOf<Task<*>>(
            com.google.firebase.crashlytics.internal.common.a.a(controller),
            controller.m.U(null, controller.e.a)
        )
        return Tasks.whenAll(*tasks)
    }
}

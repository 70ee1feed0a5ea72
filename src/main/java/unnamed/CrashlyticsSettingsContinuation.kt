/*
 * Continues a Play services task chain once settings arrive. A non-null settings value runs three
 * controller steps in a fixed order, then the chain ends with a completed null result.
 */
package unnamed

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * Crashlytics' settings-loaded continuation (library internal), moved out of CallbackAdapter3.
 */
class CrashlyticsSettingsContinuation(@JvmField var defaultValue: Any?) : SuccessContinuation<AppSettings?, Any?> {

    override fun then(settings: AppSettings?): Task<Any?> {
        if (settings == null) {
            return Tasks.forResult(null)
        }
        val holder = defaultValue as SettingsTaskHolder
        com.google.firebase.crashlytics.internal.common.a.a(holder.controller as com.google.firebase.crashlytics.internal.common.a)
        val controller = holder.controller as com.google.firebase.crashlytics.internal.common.a
        // The task returned here is discarded, so the returned task completes without waiting for
        // it.
        controller.m.U(null, controller.e.a)
        controller.q.trySetResult(null)
        return Tasks.forResult(null)
    }
}

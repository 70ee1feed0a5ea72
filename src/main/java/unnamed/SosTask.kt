package unnamed

import io.reactivex.functions.Action
import velretor.com.blellibrary.ble.model.SosModel

/**
 * Stores the SOS model as the current SOS data; when enabled, the alarm is then created for it.
 */
class SosTask(
    @JvmField val enabled: Boolean,
    @JvmField val consumer: DashboardConsumer,
    @JvmField val model: SosModel,
    @JvmField val callback: SosCallback?
) : Action {

    override fun run() {
        PrefsHelper.putString("SOS_DATA", JsonParser().toJson(model))
        if (enabled) {
            consumer.createAlarm(model)
        }
    }
}

package unnamed

import velretor.com.blellibrary.ble.model.SOSApiModel

/**
 * Told whether the SOS alarm request was created on the server.
 */
interface SosCallback {
    fun onAlarmCreated(model: SOSApiModel)
    fun onAlarmFailed(model: SOSApiModel)
}

/*
 * Turns each rotation-vector reading into a quaternion before handing it on. All constructor
 * arguments go straight to BaseSensor, and only the per-event data path is overridden.
 */
package unnamed

import android.hardware.Sensor
import android.hardware.SensorManager
import com.dortelor.sdk.sensorstream.SensorType

internal class RotationVectorSensor(
    sensorManager: SensorManager,
    sensor: Sensor,
    sensorType: SensorType,
    logger: TaggedFileLogger,
    timeProvider: Clock,
    eventBus: EventBus,
    thriftUtil: ModeStore,
    frequencyHz: Int,
    sensorChunkDurationInSeconds: Int,
    handlers: ServiceProvider,
    executor: TaskScheduler
) : BaseSensor(
    sensorManager, sensor, sensorType, logger, timeProvider, eventBus, thriftUtil, frequencyHz,
    sensorChunkDurationInSeconds, handlers, executor, 4
) {
    override fun onSensorData(epochTimestamp: Long, sensorValues: FloatArray) {
        // A fresh four-element array is made for every event; getQuaternionFromVector fills it in
        // w, x, y, z order.
        val quaternion = FloatArray(4)
        SensorManager.getQuaternionFromVector(quaternion, sensorValues)
        // The processor gets the quaternion, not the raw vector, under the same timestamp.
        sensorProcessor.onSensorData(epochTimestamp, quaternion)
    }

    companion object
}

/*
 * Prepares sensor input for a car-crash model and turns the model's output into a CrashResult, on
 * top of BaseModelExecutor, which supplies startTime, provider, stepMillis and inputSpecs.
 * classify takes 200 provider samples that end at a step-aligned time and builds a second window
 * from inputSpecs. It wraps both windows, together with a shared 200x4 feature array, and rejects
 * the result unless every buffer has the expected shape. buildPrediction offsets the last sensor
 * update by index steps and copies fields of the model's config into a CrashResult that includes a
 * Location.
 */
package unnamed

import android.location.Location
import com.dortelor.sdk.InjectUsing
import com.dortelor.sdk.crashdetection.api.CrashDetectionState

@InjectUsing(componentName = "CarCrashModelExecutor")
class CarCrashModelExecutor : BaseModelExecutor {
    /**
     * The same 200x4 array object is passed to every CarCrashInputBuffers that classify builds.
     */
    private val featureBuffer = Array(200) { FloatArray(4) }

    constructor(
        logger: TaggedFileLogger,
        timeProvider: Clock,
        modelWrapper: CarCrashDetectorModel
    ) : super(logger, timeProvider, modelWrapper)

    override fun classify(windowToClassify: SensorWindow): InputBuffers? {
        val startTime: Long = this.startTime
        val provider: SensorDataProvider = this.provider
        val now = alignTimestamp(provider.timestamp)
        // windowEndTime = startTime + stepMillis * now; for example, startTime 1000, stepMillis 50
        // and an aligned value of 3 give 1150.
        val windowEndTime = this.stepMillis * now + startTime
        val gyroWindow =
            provider.getSamples(200, windowEndTime, this.stepMillis)
        val magWindow =
            AppLogger2.buildWindow(inputSpecs, windowToClassify)
        val rawInputBuffers = InputBuffers.build(2, magWindow, windowToClassify)
        val inputBuffers = CarCrashInputBuffers(rawInputBuffers, gyroWindow, featureBuffer)
        val validGyro =
            (inputBuffers.sampleBuffer.size == 200 && inputBuffers.sampleBuffer[0].size == 4)
        val validMag =
            (inputBuffers.featureBuffer.size == 200 && inputBuffers.featureBuffer[0].size == 4)
        val validCont = (inputBuffers.windowBuffer.size == 2
                && inputBuffers.windowBuffer[0].size == 5)
        // null is returned when the shapes are anything other than sample 200x4, feature 200x4 and
        // window 2x5.
        return if (validMag && validGyro && validCont) inputBuffers else null
    }

    override fun buildPrediction(
        index: Int,
        modelOutput: BaseCrashConfig,
        lastSensorUpdate: Long,
        detectors: ArrayList<Any>
    ): CrashResult {
        // Process model output.
        val crashConfig = modelOutput as CrashDetectionConfig
        // Each index step adds TIMEOUT_MILLIS, the same value getStepMillis reports, and
        // minDuration is then added to give the peak time.
        val crashTimestamp = lastSensorUpdate + CarCrashDetectorModel.TIMEOUT_MILLIS * index
        val timestamp = crashTimestamp + crashConfig.minDuration.toLong()

        // Convert location to Android location object
        val androidLocation = Location("")
        androidLocation.setLatitude(crashConfig.cooldown.toDouble())
        androidLocation.setLongitude(crashConfig.timeout.toDouble())
        // The Location has an empty provider name, and its time equals the peak time.
        androidLocation.time = timestamp
        return CrashResult(CrashResult.CrashResultBuilder().apply {
            setPrediction(crashConfig.impactThreshold)
            setPeakTime(timestamp)
            setLocation(androidLocation)
            setMagnitude(crashConfig.maxDuration)
            setSpeedAtImpact(crashConfig.windowSize)
            setDeltaV(crashConfig.sensitivity)
            setConfidence(crashConfig.minSpeed)
            setModels(detectors)
            setCrashDetectionState(CrashDetectionState.of(crashConfig.gravityThreshold))
            setCrashSeverity(crashConfig.severity) })
    }

    /**
     * Must agree with the 200 used for the sample count and the shape checks in classify.
     */
    override fun getWindowSize(): Int {
        return 200
    }

    override fun getStepMillis(): Long {
        return CarCrashDetectorModel.TIMEOUT_MILLIS
    }
}

/*
 * Wraps a TensorFlow Lite crash-detection model. It declares four float input tensors (two 200x4,
 * one 2x5 and one of 837 values) and eleven outputs. It packs accelerometer, gyroscope and gravity
 * readings into buffers kept between calls, and turns the single-value outputs into a crash result
 * with nine features and a severity. getOutputBuffers must run before parseResult, because
 * parseResult reads the state buffers that getOutputBuffers assigns. The 837-value buffer is fed
 * in as the fourth input and also receives output 8. reset drops all thirteen buffer fields and
 * closes the interpreter.
 */
package unnamed;

import android.content.Context;

import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.configuration.ConfigurationManager;
import com.dortelor.sdk.ondevicecommon.CrashSeverityInternal;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.tensorflow.lite.DataType;

@InjectUsing(componentName = "CarCrashModelWrapper")
public class CarCrashDetectorModel extends TfliteModelBase {

    /**
     * Order matches the array built in prepareInputBuffers: accelerometer, gyroscope, gravity,
     * then the 837-value buffer.
     */
    private static final TensorSpec[] inputSpecs = new TensorSpec[]{
            new TensorSpec(DataType.FLOAT32, 200, 4),
            new TensorSpec(DataType.FLOAT32, 200, 4),
            new TensorSpec(DataType.FLOAT32, 2, 5),
            new TensorSpec(DataType.FLOAT32, 837)
    };

    /**
     * Ten scalar outputs plus one 837-value output at index 8; the indices line up with the keys
     * put in getOutputBuffers.
     */
    private static final TensorSpec[] outputSpecs = new TensorSpec[]{
            new TensorSpec(DataType.FLOAT32, 1),
            new TensorSpec(DataType.FLOAT32, 1),
            new TensorSpec(DataType.FLOAT32, 1),
            new TensorSpec(DataType.FLOAT32, 1),
            new TensorSpec(DataType.FLOAT32, 1),
            new TensorSpec(DataType.FLOAT32, 1),
            new TensorSpec(DataType.FLOAT32, 1),
            new TensorSpec(DataType.FLOAT32, 1),
            new TensorSpec(DataType.FLOAT32, 837),
            new TensorSpec(DataType.FLOAT32, 1),
            new TensorSpec(DataType.FLOAT32, 1)
    };

    /**
     * Two seconds, that is 2000 ms.
     */
    public static final long TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(2);
    private ByteBuffer inputBufferA;
    private ByteBuffer inputBufferB;
    private ByteBuffer inputBufferC;
    private ByteBuffer stateBuffer1;
    private ByteBuffer stateBuffer2;
    private ByteBuffer stateBuffer3;
    private ByteBuffer stateBuffer4;
    private ByteBuffer stateBuffer5;
    private ByteBuffer stateBuffer6;
    private ByteBuffer stateBuffer7;
    private ByteBuffer stateBuffer8;
    private ByteBuffer stateBuffer9;
    private ByteBuffer stateBuffer10;

    public CarCrashDetectorModel(Context context, TaggedFileLogger fileLogger, ModelOptions modelOptions, Clock clock, ConfigurationManager configurationManager, ModelListener modelListener, ModelStatsRecorder modelStatsRecorder) {
        super(context, fileLogger, modelOptions, clock, configurationManager, modelListener, modelStatsRecorder);
    }

    @Override
    public final ByteBuffer[] prepareInputBuffers(ModelInput input) {
        ByteBuffer[] accelerometer;
        // Any ModelInput other than CarCrashInput throws ClassCastException here. Each sensor
        // array is written with the buffer from the previous call passed in, and the helper's
        // result is stored back into the same field.
        CarCrashInput carCrashInput = (CarCrashInput) input;
        inputBufferB = TensorFlowUtils.toByteBuffer(carCrashInput.accelerometer, inputBufferB);
        inputBufferC = TensorFlowUtils.toByteBuffer(carCrashInput.gyroscope, inputBufferC);
        inputBufferA = TensorFlowUtils.toByteBuffer(carCrashInput.gravity, inputBufferA);
        // Rewound so reading starts at position zero even if an earlier write moved the position.
        getInputBufferC().rewind();
        accelerometer = new ByteBuffer[]{inputBufferB, inputBufferC, inputBufferA, getInputBufferC()};
        return accelerometer;
    }

    @Override
    public final int getNumInputs() {
        return 8;
    }

    @Override
    public final HashMap getOutputBuffers() {
        HashMap map = new HashMap();
        // Each scalar output gets a buffer for one value, and the result is stored back so
        // parseResult reads the same buffers that are handed out here.
        stateBuffer1 = TensorFlowUtils.ensureBuffer(stateBuffer1, 1);
        stateBuffer2 = TensorFlowUtils.ensureBuffer(stateBuffer2, 1);
        stateBuffer3 = TensorFlowUtils.ensureBuffer(stateBuffer3, 1);
        stateBuffer4 = TensorFlowUtils.ensureBuffer(stateBuffer4, 1);
        stateBuffer5 = TensorFlowUtils.ensureBuffer(stateBuffer5, 1);
        stateBuffer6 = TensorFlowUtils.ensureBuffer(stateBuffer6, 1);
        stateBuffer7 = TensorFlowUtils.ensureBuffer(stateBuffer7, 1);
        stateBuffer8 = TensorFlowUtils.ensureBuffer(stateBuffer8, 1);
        stateBuffer9 = TensorFlowUtils.ensureBuffer(stateBuffer9, 1);
        stateBuffer10 = TensorFlowUtils.ensureBuffer(stateBuffer10, 1);
        // Keys are output tensor indices: stateBuffer1 to stateBuffer8 take outputs 0 to 7, while
        // stateBuffer9 and stateBuffer10 take outputs 9 and 10. So feature9 comes from output 9
        // and the severity from output 10.
        map.put(0, ((Buffer) stateBuffer1).rewind());
        map.put(1, ((Buffer) stateBuffer2).rewind());
        map.put(2, ((Buffer) stateBuffer3).rewind());
        map.put(3, ((Buffer) stateBuffer4).rewind());
        map.put(4, ((Buffer) stateBuffer5).rewind());
        map.put(5, ((Buffer) stateBuffer6).rewind());
        map.put(6, ((Buffer) stateBuffer7).rewind());
        map.put(7, ((Buffer) stateBuffer8).rewind());
        // Output 8 is written back into the shared 837-element buffer that is also fed as the fourth input.
        map.put(8, ((Buffer) getInputBufferC()).rewind());
        map.put(9, ((Buffer) stateBuffer9).rewind());
        map.put(10, ((Buffer) stateBuffer10).rewind());
        return map;
    }

    @Override
    public final BaseCrashConfig parseResult() {
        // Holds -1, a value outside 1 to 3 that would map to INVALID.
        float[] severity = new float[]{-1.0f};
        float feature1 = TensorFlowUtils.toFloatArray(stateBuffer1, new float[]{0.0f})[0];
        float feature2 = TensorFlowUtils.toFloatArray(stateBuffer2, new float[]{0.0f})[0];
        float feature3 = TensorFlowUtils.toFloatArray(stateBuffer3, new float[]{0.0f})[0];
        float feature4 = TensorFlowUtils.toFloatArray(stateBuffer4, new float[]{0.0f})[0];
        float feature5 = TensorFlowUtils.toFloatArray(stateBuffer5, new float[]{0.0f})[0];
        float feature6 = TensorFlowUtils.toFloatArray(stateBuffer6, new float[]{0.0f})[0];
        float feature7 = TensorFlowUtils.toFloatArray(stateBuffer7, new float[]{0.0f})[0];
        float feature8 = TensorFlowUtils.toFloatArray(stateBuffer8, new float[]{0.0f})[0];
        float feature9 = TensorFlowUtils.toFloatArray(stateBuffer9, new float[]{0.0f})[0];
        // The cast truncates toward zero, so 2.7 becomes 2 and gives MEDIUM, while 0.9 becomes 0
        // and gives INVALID.
        int severityIndex = (int) TensorFlowUtils.toFloatArray(stateBuffer10, severity)[0];
        CrashConfigReader crashResultBuilder = new CrashConfigReader();
        crashResultBuilder.setFeature1(feature1);
        crashResultBuilder.setFeature2(feature2);
        crashResultBuilder.setFeature3(feature3);
        crashResultBuilder.setFeature4(feature4);
        crashResultBuilder.setFeature5(feature5);
        crashResultBuilder.setFeature6(feature6);
        crashResultBuilder.setFeature7(feature7);
        crashResultBuilder.setFeature8(feature8);
        crashResultBuilder.setFeature9(feature9);
        // 1 gives LOW, 2 gives MEDIUM and 3 gives HIGH; any other index, including negatives and
        // values of 4 or more, gives INVALID.
        CrashSeverityInternal severityParsed = severityIndex != 1 ? severityIndex != 2 ? severityIndex != 3 ? CrashSeverityInternal.INVALID : CrashSeverityInternal.HIGH : CrashSeverityInternal.MEDIUM : CrashSeverityInternal.LOW;
        crashResultBuilder.setSeverity(severityParsed);
        return new CrashDetectionConfig(crashResultBuilder);
    }

    @Override
    public final TensorSpec[] getInputSpecs() {
        return inputSpecs;
    }

    @Override
    public final String getModelName() {
        return "CrashDetector";
    }

    @Override
    public final byte getModelType() {
        return 0;
    }

    @Override
    public final TensorSpec[] getOutputSpecs() {
        return outputSpecs;
    }

    @Override
    public final int getModelId() {
        return 837;
    }

    /**
     * Synchronized, so teardown cannot overlap another synchronized call on this instance.
     * Afterwards every buffer field is null until prepareInputBuffers and getOutputBuffers assign
     * new ones.
     */
    @Override
    public final synchronized void reset() {
        inputBufferB = null;
        inputBufferC = null;
        inputBufferA = null;
        closeInterpreter();
        stateBuffer1 = null;
        stateBuffer2 = null;
        stateBuffer3 = null;
        stateBuffer8 = null;
        stateBuffer4 = null;
        stateBuffer5 = null;
        stateBuffer6 = null;
        stateBuffer7 = null;
        stateBuffer9 = null;
        stateBuffer10 = null;
    }
}

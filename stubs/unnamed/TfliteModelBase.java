// Stand-in for the driving-detection SDK's TFLite model base (CarCrashDetectorModel's): keeps what it is built with and the model's state buffer; no interpreter is loaded (the on-device model engine is not rebuilt).
package unnamed;

import android.content.Context;

import com.dortelor.sdk.configuration.ConfigurationManager;

import java.nio.ByteBuffer;
import java.util.HashMap;

public abstract class TfliteModelBase {
    protected final Context context;
    protected final TaggedFileLogger logger;
    protected final ModelOptions options;
    protected final Clock clock;
    protected final ConfigurationManager configurationManager;
    protected final ModelListener listener;
    protected final ModelStatsRecorder statsRecorder;
    private ByteBuffer stateBuffer;

    public TfliteModelBase(Context context, TaggedFileLogger logger, ModelOptions options, Clock clock, ConfigurationManager configurationManager, ModelListener listener, ModelStatsRecorder statsRecorder) {
        this.context = context;
        this.logger = logger;
        this.options = options;
        this.clock = clock;
        this.configurationManager = configurationManager;
        this.listener = listener;
        this.statsRecorder = statsRecorder;
    }

    public abstract ByteBuffer[] prepareInputBuffers(ModelInput input);

    public abstract int getNumInputs();

    public abstract HashMap getOutputBuffers();

    public abstract BaseCrashConfig parseResult();

    public abstract TensorSpec[] getInputSpecs();

    public abstract String getModelName();

    public abstract byte getModelType();

    public abstract TensorSpec[] getOutputSpecs();

    public abstract int getModelId();

    public abstract void reset();

    // The state buffer fed back as the last input: float32, as many values as the last input spec holds.
    public synchronized ByteBuffer getInputBufferC() {
        if (stateBuffer == null) {
            int count = 1;
            TensorSpec[] specs = getInputSpecs();
            for (int size : specs[specs.length - 1].shape) {
                count *= size;
            }
            stateBuffer = TensorFlowUtils.ensureBuffer(null, count);
        }
        return stateBuffer;
    }

    // Drops the model's run state (there is no interpreter to close).
    public synchronized void closeInterpreter() {
        stateBuffer = null;
    }
}

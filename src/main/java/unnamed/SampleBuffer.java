package unnamed;

/**
 * Holds timestamped x, y, z samples in parallel lists. The lists are created on the first add, and
 * reset drops them again.
 */
public class SampleBuffer {
    private final int capacity;

    private long firstTimestamp;

    private long lastTimestamp;

    private boolean initialized;

    private FloatList xValues;

    private FloatList yValues;

    private FloatList zValues;

    private SampleTimeline timestamps;

    public SampleBuffer(int capacity) {
        this.capacity = capacity;
        this.initialized = false;
        // -1 means "no sample yet". firstTimestamp is set only while it is still -1.
        this.firstTimestamp = -1;
        this.lastTimestamp = -1;
    }

    /**
     * Clears all stored samples and resets timestamps
     */
    public final void clear() {
        // The lists are null until the first add, so clearing before that must return early.
        if (!this.initialized) return;
        this.xValues.clear();
        this.yValues.clear();
        this.zValues.clear();
        this.timestamps.clear();
        this.firstTimestamp = -1;
        this.lastTimestamp = -1;
    }

    /**
     * Adds a sample with timestamp and xyz values
     * Initializes storage on first call
     */
    public final void addSample(long timestamp, float x, float y, float z) {
        if (!this.initialized) {
            this.initialized = true;
            this.xValues = new FloatList(this.capacity);
            this.yValues = new FloatList(this.capacity);
            this.zValues = new FloatList(this.capacity);
            this.timestamps = new SampleTimeline(this.capacity);
        }
        this.xValues.add(x);
        this.yValues.add(y);
        this.zValues.add(z);
        this.timestamps.add(timestamp);
        if (this.firstTimestamp == -1) this.firstTimestamp = timestamp;
        this.lastTimestamp = timestamp;
    }

    /**
     * Copies up to dataPoints stored samples into rows of a 2D array: 0=timestamp, 1=x, 2=y, 3=z
     * Pads at start with the first sample if fewer samples than requested
     */
    public final float[][] resample(int dataPoints, long start, long end) {
        if (!this.initialized || this.xValues.isEmpty()) {
            // With no samples, this returns dataPoints rows of zeros.
            return new float[dataPoints][4];
        }
        int totalSamples = this.size();
        int samplesToResample = Math.min(totalSamples, dataPoints);
        // When there are more samples than requested, the oldest dataPoints samples are used.
        // Example: dataPoints 50 and 30 stored samples give 20 rows copied from the first sample,
        // then the 30 samples.
        int paddingSamples = dataPoints > samplesToResample ? dataPoints - samplesToResample : 0;
        float[][] result = new float[dataPoints][4];
        long[] timestampArray = new long[this.timestamps.size()];
        for (int j = 0; j < timestampArray.length; j++) {
            timestampArray[j] = (Long) this.timestamps.get(j);
        }
        float[] evenlySpacedTimestamps = TensorFlowUtils.convertTimestamps(timestampArray, start, end);

        float firstTimestamp = evenlySpacedTimestamps[0];
        float firstX = this.xValues.get(0);
        float firstY = this.yValues.get(0);
        float firstZ = this.zValues.get(0);

        for (int n = 0; n < paddingSamples; n++) {
            result[n][0] = firstTimestamp;
            result[n][1] = firstX;
            result[n][2] = firstY;
            result[n][3] = firstZ;
        }
        for (int k = 0; k < samplesToResample; k++) {
            result[k + paddingSamples][0] = evenlySpacedTimestamps[k];
            result[k + paddingSamples][1] = this.xValues.get(k);
            result[k + paddingSamples][2] = this.yValues.get(k);
            result[k + paddingSamples][3] = this.zValues.get(k);
        }
        return result;
    }


    /**
     * Returns timestamp of first sample, or -1 if none
     */
    public final long getFirstTimestamp() {
        return this.firstTimestamp;
    }

    /**
     * Returns timestamp of last sample, or -1 if none
     */
    public final long getLastTimestamp() {
        return this.lastTimestamp;
    }

    /**
     * Returns number of stored samples
     */
    public final int size() {
        if (!this.initialized) return 0;
        return this.xValues.size();
    }

    /**
     * Clears all data and releases the storage lists
     */
    public final void reset() {
        // Unlike clear, this also releases the lists and marks the buffer uninitialized, so the
        // next add allocates new ones.
        if (!this.initialized) return;
        this.initialized = false;
        this.xValues.clear();
        this.yValues.clear();
        this.zValues.clear();
        this.timestamps.clear();
        this.firstTimestamp = -1;
        this.lastTimestamp = -1;
        this.xValues.release();
        this.yValues.release();
        this.zValues.release();
        this.timestamps.release();
    }
}

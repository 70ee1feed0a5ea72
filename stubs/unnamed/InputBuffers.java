// Stand-in for the driving-detection SDK's model input buffers: a crash model's sample window, feature window and window block (rows of floats).
package unnamed;

public class InputBuffers implements ModelInput {
    private static final int BLOCK_VALUES = 5;

    public final float[][] sampleBuffer;
    public final float[][] featureBuffer;
    public final float[][] windowBuffer;

    public InputBuffers(float[][] sampleBuffer, float[][] featureBuffer, float[][] windowBuffer) {
        this.sampleBuffer = sampleBuffer;
        this.featureBuffer = featureBuffer;
        this.windowBuffer = windowBuffer;
    }

    // The samples as both windows, and a block of the window's last rows samples (5 values each, zeros where a sample has fewer).
    public static InputBuffers build(int rows, float[][] samples, SensorWindow window) {
        float[][] block = new float[rows][BLOCK_VALUES];
        float[][] source = window.samples;
        int offset = Math.max(0, source.length - rows);
        for (int i = 0; i < rows && offset + i < source.length; i++) {
            float[] sample = source[offset + i];
            System.arraycopy(sample, 0, block[i], 0, Math.min(BLOCK_VALUES, sample.length));
        }
        return new InputBuffers(samples, samples, block);
    }
}

// Stand-in for the driving-detection SDK's car crash model input buffers: the provider's sample window, the window classified (copied into the executor's reused buffer) and the window block.
package unnamed;

public final class CarCrashInputBuffers extends InputBuffers {
    public CarCrashInputBuffers(InputBuffers raw, float[][] sampleWindow, float[][] featureBuffer) {
        super(sampleWindow, copyInto(raw.featureBuffer, featureBuffer), raw.windowBuffer);
    }

    private static float[][] copyInto(float[][] from, float[][] to) {
        for (int i = 0; i < to.length && i < from.length; i++) {
            System.arraycopy(from[i], 0, to[i], 0, Math.min(to[i].length, from[i].length));
        }
        return to;
    }
}

/*
 * Wraps each frame source in a NegativeImage and packs it into the Builder shape that OneDReader
 * unwraps to reach its luminance image.
 */
package unnamed;

public final class QrSourceFactory extends EventHandler {

    public QrSourceFactory(ScanCallback scannerCallback) {
        super(scannerCallback);
    }

    @Override
    public final Builder createSource(FrameSource delegateSource) {
        LuminanceImage lumSource = new NegativeImage(delegateSource);
        return new Builder(new ItemHeaderMyTripBinding(lumSource), 12);
    }
}

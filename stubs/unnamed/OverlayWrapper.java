// Stand-in for the driving-detection SDK's Thrift struct OverlayWrapper, with only the members its carried codecs use.
package unnamed;

public final class OverlayWrapper {
    public Object location;
    public Byte level;
    public OverlayWrapper() {
    }

    public OverlayWrapper(CheerActionHandler arg0) {
    }

    public OverlayWrapper(RendererBase arg0) {
    }

    public OverlayWrapper(SyncCallback arg0) {
    }

}

// Stand-in for the driving-detection SDK builder of the Thrift struct StatusUpdateEvent.
package unnamed;

public final class ScoAudioManagerBinding {
    public Byte level;
    public Status2 status;
    public Header header;
    public DeviceStatus deviceStatus;

    public StatusUpdateEvent build() {
        return new StatusUpdateEvent(this);
    }
}

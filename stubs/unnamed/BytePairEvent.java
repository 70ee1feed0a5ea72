// Stand-in for the driving-detection SDK's Thrift struct of two optional bytes (fields 1 and 2), which BytePairEventAdapter reads and writes.
package unnamed;

public final class BytePairEvent {
    public final Byte first;
    public final Byte second;

    public BytePairEvent(RecordBuilder builder) {
        this.first = builder.firstByte;
        this.second = builder.secondByte;
    }
}

// Stand-in for a driving-detection SDK Thrift struct (member 2 of the TransportState union): one optional i64 timestamp.
package unnamed;

public final class TransportStateTime {
    public final Long timestamp;

    public TransportStateTime(TransportStateTimeBuilder builder) {
        this.timestamp = builder.second;
    }
}

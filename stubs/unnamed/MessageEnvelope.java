// Stand-in for the driving-detection SDK's Thrift message envelope (IntLimiter type 23 reads and writes it): type, mid, uid, two optional strings, sdid, sdtid, mv, data, ts, cts.
package unnamed;

public final class MessageEnvelope {
    public final String type;
    public final String mid;
    public final String uid;
    public final String optionalFirst;
    public final String optionalSecond;
    public final String sdid;
    public final String sdtid;
    public final Integer mv;
    public final MessageData data;
    public final Long ts;
    public final Long cts;

    public MessageEnvelope(MessageBuilder builder) {
        this.type = builder.type;
        this.mid = builder.mid;
        this.uid = builder.uid;
        this.optionalFirst = builder.optionalFirst;
        this.optionalSecond = builder.optionalSecond;
        this.sdid = builder.sdid;
        this.sdtid = builder.sdtid;
        this.mv = builder.mv;
        this.data = builder.data;
        this.ts = builder.ts;
        this.cts = builder.cts;
    }
}

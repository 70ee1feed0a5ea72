// Stand-in for the driving-detection SDK's merged Thrift builder of MessageEnvelope (the int is the caller's builder kind); fields as IntLimiter type 23 fills them.
package unnamed;

public final class MessageBuilder {
    public final int kind;
    public String type;
    public String mid;
    public String uid;
    public String optionalFirst;
    public String optionalSecond;
    public String sdid;
    public String sdtid;
    public Integer mv;
    public MessageData data;
    public Long ts;
    public Long cts;

    public MessageBuilder(int kind) {
        this.kind = kind;
    }
}

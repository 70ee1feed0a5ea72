// Stand-in for a driving-detection SDK Thrift struct (ParserFactory type 17, and a union member in ProtoAdapter2 kind 10): the required count of payloads not uploaded.
package unnamed;

public final class PayloadUploadStats {
    public final Integer payloadsNotUploaded;

    public PayloadUploadStats(UploadBacklogBuilder builder) {
        this.payloadsNotUploaded = (Integer) builder.payloadsNotUploaded;
    }
}

// Stand-in for the driving-detection SDK's merged Thrift builder of PayloadUploadStats (kind = the struct it builds).
package unnamed;

public final class UploadBacklogBuilder {
    public final int kind;
    public Object payloadsNotUploaded;

    public UploadBacklogBuilder(int kind, boolean unused) {
        this.kind = kind;
    }
}

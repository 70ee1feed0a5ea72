// Stand-in for the driving-detection SDK's merged Thrift builder of VenueLikelihood (the int is the caller's builder kind); fields as ParserFactory type 16 fills them.
package unnamed;

public final class VenueLikelihoodBuilder {
    public final int kind;
    public Long first;
    public Double second;

    public VenueLikelihoodBuilder(int kind) {
        this.kind = kind;
    }
}

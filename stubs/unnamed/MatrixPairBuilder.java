// Stand-in for the driving-detection SDK's merged Thrift builder of the two-matrix struct (kind = the struct it builds).
package unnamed;

import java.util.List;

public final class MatrixPairBuilder {
    public final int kind;
    public List firstMatrix;
    public List secondMatrix;

    public MatrixPairBuilder(int kind, boolean unused) {
        this.kind = kind;
    }

    public MatrixPair build() {
        return new MatrixPair(this);
    }
}

// Stand-in for the driving-detection SDK's Thrift struct of two matrices of doubles (fields 1 and 2, lists of lists); AppSupportUtils kind 28 reads and writes it.
package unnamed;

import java.util.List;

public final class MatrixPair {
    public final List firstMatrix;
    public final List secondMatrix;

    public MatrixPair(MatrixPairBuilder builder) {
        this.firstMatrix = builder.firstMatrix;
        this.secondMatrix = builder.secondMatrix;
    }
}

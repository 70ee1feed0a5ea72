// Stand-in for the driving-detection SDK's model tensor description: a tensor's data type and shape.
package unnamed;

import org.tensorflow.lite.DataType;

public final class TensorSpec {
    public final DataType dataType;
    public final int[] shape;

    public TensorSpec(DataType dataType, int... shape) {
        this.dataType = dataType;
        this.shape = shape;
    }
}

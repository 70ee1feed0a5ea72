/*
 * Describes a TensorFlow Lite tensor by its DataType and shape, and records every dimension equal
 * to -1 as dynamic. In equals, a dynamic dimension on either side matches any size, and hashCode
 * uses only the type and the rank so that such matching tensors still hash equally.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

import org.tensorflow.lite.DataType;

public class Tensor {
  private final ArrayList<Integer> dynamicDims = new ArrayList<>();
  final DataType type;
  public final int[] shape;

  public Tensor(DataType type, int[] shape) {
    this.type = type;
    // The array is stored as given, and dynamicDims is computed once here, so later changes to
    // shape do not update it.
    this.shape = shape;
    for (int i = 0; i < this.shape.length; i++) {
      if (this.shape[i] == -1) {
        this.dynamicDims.add(i);
      }
    }
  }

  public Tensor(DataType type, Integer... dims) {
    this.type = type;
    this.shape = new int[dims.length];
    for (int i = 0; i < dims.length; i++) {
      this.shape[i] = dims[i];
    }
    for (int i = 0; i < this.shape.length; i++) {
      if (this.shape[i] == -1) {
        this.dynamicDims.add(i);
      }
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof Tensor)) return false;
    Tensor other = (Tensor) o;
    if (this.type != other.type || this.shape.length != other.shape.length) {
      return false;
    } else {
      for (int i = 0; i < this.shape.length; i++) {
        // Example: [1,-1,3] equals [1,224,3], but not [2,5,3], because dimension 0 differs. [1,-1]
        // equals both [1,5] and [1,6], yet those two are not equal to each other.
        if (!this.dynamicDims.contains(i) && !other.dynamicDims.contains(i)) {
          if (this.shape[i] != other.shape[i]) {
            return false;
          }
        }
      }
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Any two tensors that equals matches have the same type and rank, so they always get the same
    // hash.
    int result = type.hashCode();
    result = 31 * result + shape.length;
    return result;
  }

  @Override
  public String toString() {
    return "Tensor{" + "type=" + type + ", shape=" + Arrays.toString(shape) + '}';
  }
}

/*
 * Base for path transforms; each instance owns its own Matrix, and subclasses define how a Matrix
 * is applied to a Path.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

public abstract class MatrixPathTransform {

    public final Matrix matrix;

    public MatrixPathTransform() {
        super();
        this.matrix = new Matrix();
    }

    public abstract void transformPath(Matrix matrix, Path path);
}

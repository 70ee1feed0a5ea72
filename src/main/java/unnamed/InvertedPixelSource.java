/*
 * Decorator that inverts 8-bit pixel values, mapping v to 255 minus v (0 becomes 255, 200 becomes
 * 55), for the whole matrix and for each row. Transforms are delegated and rewrapped, so the
 * result stays inverted.
 */
package unnamed;

public final class InvertedPixelSource extends PixelSource {
    public final PixelSource delegate;

    public InvertedPixelSource(PixelSource delegate) {
        super(delegate.width, delegate.height);
        this.delegate = delegate;
    }

    @Override
    public final byte[] matrix() {
        byte[] source = this.delegate.matrix();
        int size = this.width * this.height;
        byte[] inverted = new byte[size];
        for (int i = 0; i < size; i++) {
            // Masking with 0xff reads the signed byte as 0 to 255 before subtracting.
            inverted[i] = (byte) (255 - (source[i] & 0xff));
        }
        return inverted;
    }

    @Override
    public final byte[] row(int rowIndex, byte[] buffer) {
        // The array the delegate returns is inverted in place; only its first width entries
        // change.
        byte[] row = this.delegate.row(rowIndex, buffer);
        for (int i = 0; i < this.width; i++) {
            row[i] = (byte) (255 - (row[i] & 0xff));
        }
        return row;
    }

    @Override
    public final boolean canTransform() {
        return this.delegate.canTransform();
    }

    @Override
    public final PixelSource transformed() {
        return new InvertedPixelSource(this.delegate.transformed());
    }
}

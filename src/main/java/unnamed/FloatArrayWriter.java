/*
 * Keeps one float and stores it at an offset in a float array; setValue updates it and then calls
 * invalidate.
 */
package unnamed;

final class FloatArrayWriter extends ElementWriter {
    private float value;

    @Override
    public final void writeTo(int offset, Object array) {
        ((float[]) array)[offset] = value;
    }

    public final void setValue(float value) {
        this.value = value;
        invalidate();
    }

    public FloatArrayWriter(ArrayBackedList delegate) {
        super(delegate);
    }
}

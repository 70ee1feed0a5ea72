/*
 * List of Float stored in a primitive float[]; the overrides supply ArrayBackedList with array
 * allocation, element reads and element writes. getElement boxes a stored float into a Float and
 * setElement unboxes one, so a null passed to setElement throws NullPointerException. addValue
 * goes through the FloatArrayWriter bound to this list rather than to the array directly.
 */
package unnamed;

import java.util.List;

public class FloatList extends ArrayBackedList<Float> {
    /**
     * Built with this list, so it works on this list's storage.
     */
    private final FloatArrayWriter helper = new FloatArrayWriter(this);

    public FloatList(List<Float> list) {
        super(list);
    }

    public FloatList(List<Float> list, int capacity) {
        super(list, capacity);
    }

    public FloatList(int capacity) {
        super(capacity);
    }

    public FloatList() {
    }

    @Override // unnamed.ArrayBackedList
    public final Object newArray(int size) {
        return new float[size];
    }

    @Override // unnamed.ArrayBackedList
    public final Object getElement(int index, Object obj) {
        // obj must be the float[] made by newArray; for example, index 2 of {1f, 2f, 3.5f} yields
        // Float 3.5.
        return Float.valueOf(((float[]) obj)[index]);
    }

    @Override // unnamed.ArrayBackedList
    public final Class getElementClass() {
        return Float.class;
    }

    @Override // unnamed.ArrayBackedList
    public final void setElement(int i, Object obj, Object value) {
        ((float[]) obj)[i] = ((Float) value).floatValue();
    }

    /**
     * Passes the primitive straight to the writer, which avoids boxing it first.
     */
    public final void addValue(float value) {
        this.helper.setValue(value);
    }
}

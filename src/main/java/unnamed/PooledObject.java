/*
 * Exposes a held object, a recycle step, a size and an element class; implementations define what
 * each one means.
 */
package unnamed;

public interface PooledObject {
    Object get();

    void recycle();

    int getSize();

    Class getElementType();
}

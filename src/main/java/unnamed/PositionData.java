/*
 * Mutable holder for a width and a height as ints, plus a float density.
 */
package unnamed;

public final class PositionData {

    public float density;
    public int width;
    public int height;
}

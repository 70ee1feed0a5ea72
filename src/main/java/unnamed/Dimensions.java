package unnamed;

/**
 * Mutable width and height pair, both starting at zero.
 */
public final class Dimensions {
    public int height;
    public int width;
}

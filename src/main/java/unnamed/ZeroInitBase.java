package unnamed;

public class ZeroInitBase extends IntInitBase
{
    // The argument is ignored; the base is always given 0.
    public ZeroInitBase(final int n) {
        super(0);
    }
    
    /**
     * Same as the int constructor: the base always receives 0.
     */
    public ZeroInitBase() {
        super(0);
    }
}

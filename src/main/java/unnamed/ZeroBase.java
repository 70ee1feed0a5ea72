package unnamed;

/**
 * Integer base fixed at zero whatever constructor is used.
 */
public class ZeroBase extends IntBase {
    public ZeroBase() {
        super(0);
    }

    // The argument is ignored; the base always starts from zero.
    public ZeroBase(int value) {
        super(0);
    }
}

/*
 * Both constructors pass 0 to qi4, whatever int the one-argument form receives.
 */
package unnamed;

public class ZeroBase2
extends qi4 {
    public ZeroBase2(int value) {
        super(0);
    }

    public ZeroBase2() {
        super(0);
    }
}

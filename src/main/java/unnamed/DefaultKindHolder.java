/*
 * Both constructors pass 0 upward; the int argument is ignored.
 */
package unnamed;

public class DefaultKindHolder extends KindHolder {
    public DefaultKindHolder() {
        super(0);
    }

    public DefaultKindHolder(int i) {
        super(0);
    }
}

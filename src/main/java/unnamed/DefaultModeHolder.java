/*
 * Both constructors pass 0 upward; the int argument is ignored.
 */
package unnamed;

public class DefaultModeHolder extends ModeHolder {
    public DefaultModeHolder() {
        super(0);
    }

    public DefaultModeHolder(int i) {
        super(0);
    }
}

/*
 * Creates a BaseHolder constructed with 0, whichever constructor is used.
 */
package unnamed;

public class DefaultBaseHolder extends BaseHolder {
    public DefaultBaseHolder() {
        super(0);
    }

    public DefaultBaseHolder(int i) {
        super(0);
    }
}

/*
 * Exposes one SharedConstant instance as DEFAULT, created when the interface is initialised.
 */
package unnamed;

public interface ConstantsHolder {

    public static final SharedConstant DEFAULT = new SharedConstant();
}

/*
 * Attribute array holding only android.R.attr.orientation, used to read that one attribute from
 * styled attributes.
 */
package unnamed;

public abstract class OrientationAttrs {

    public static final int[] ORIENTATION_ATTRS = { android.R.attr.orientation };
}

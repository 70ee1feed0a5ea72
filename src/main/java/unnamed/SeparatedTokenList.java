/*
 * Mutable item list with a count and a zero-based index, plus shared colon and asterisk separator
 * constants.
 */
package unnamed;

import java.util.ArrayList;

public final class SeparatedTokenList {
    public static final ProductsCallback COLON_SEPARATOR = ProductsCallback.of(':');
    public static final ProductsCallback ASTERISK_SEPARATOR = ProductsCallback.of('*');
    public int count;
    public final ArrayList items = new ArrayList();
    public int index = 0;

}

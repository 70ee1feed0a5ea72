/*
 * Holds two public static int arrays of fixed resource values, shared by every caller.
 */
package unnamed;

public abstract class StyleableAttrIds {

    public static final int[] viewAttrs = {2130969416, 2130970037};
    public static final int[] layoutAttrs = {16842931, 2130969433, 2130969434, 2130969435, 2130969484, 2130969494, 2130969495};
}

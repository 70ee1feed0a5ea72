/*
 * Holds two boxed Short values in public fields, each null until assigned.
 */
package unnamed;

public final class ShortPair {

    public Short first;
    public Short second;
}

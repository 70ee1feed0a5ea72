/*
 * Maps the sign of each kind of comparison to LESS, GREATER or UNDECIDED through fromSign. A tie
 * leaves the result undecided, and a non-zero outcome settles it. getResult reports 0 from this
 * state.
 */
package unnamed;

import java.util.Comparator;

public final class OrderedComparison extends ComparisonState {

  public static ComparisonState fromSign(int sign) {
    return sign < 0 ? LESS : sign > 0 ? GREATER : UNDECIDED;
  }

  @Override
  public final ComparisonState compareInts(int left, int right) {
    return fromSign(Integer.compare(left, right));
  }

  @Override
  public final ComparisonState compareComparables(Comparable left, Comparable right) {
    return fromSign(left.compareTo(right));
  }

  @Override
  public final ComparisonState compareWithComparator(Object left, Object right, Comparator comparator) {
    return fromSign(comparator.compare(left, right));
  }

  @Override
  public final ComparisonState compareBooleans(boolean left, boolean right) {
    return fromSign(Boolean.compare(left, right));
  }

  @Override
  public final ComparisonState compareBooleansReversed(boolean left, boolean right) {
    // The arguments are swapped so true orders before false. For example, (true, false) gives
    // Boolean.compare(false, true) = -1, which maps to LESS.
    return fromSign(Boolean.compare(right, left));
  }

  @Override
  public final int getResult() {
    return 0;
  }
}

/*
 * Immutable holder of one string label, fixed when the object is constructed.
 */
package unnamed;

public class LabelHolder {
  private final String label;

  public LabelHolder(final String s) {
    label = s;
  }

  public final String getLabel() {
    return label;
  }
}

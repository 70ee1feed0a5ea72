/*
 * Mutable list row holding a value range and two flags, whose equality rests only on its key.
 */
package unnamed;

public final class ListItem {
  public double startValue;
  public double endValue;
  public String key;
  public boolean selected;
  public boolean enabled;

  public ListItem() {
    startValue = 0.0;
    endValue = 0.0;
    selected = false;
    enabled = false;
    key = "";
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    // Items with the same key are equal even when their ranges or flags differ.
    return o instanceof ListItem && ((ListItem)o).key.equals(this.key);

  }
}

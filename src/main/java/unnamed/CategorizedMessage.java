/*
 * Immutable value holding a category and an optional list of severity levels, built from a
 * ListBuilder. The list is copied and wrapped unmodifiable, so later changes to the builder's list
 * do not reach this object, and equals, hashCode and toString cover both fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CategorizedMessage implements ValueObject {
  public static final MessageAdapter FACTORY = new MessageAdapter(7);

  public final List severityLevels;
  public final String category;

  public CategorizedMessage(ListBuilder builder) {
    this.category = (String) builder.category;
    ArrayList arrayList = (ArrayList) builder.severityLevels;
    // A null list stays null rather than becoming empty, and equals treats null as equal only to
    // null.
    this.severityLevels = arrayList == null ? null : Collections.unmodifiableList(new ArrayList(arrayList));
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) return true;
    if (obj == null) return false;
    if (!(obj instanceof CategorizedMessage)) return false;

    CategorizedMessage other = (CategorizedMessage) obj;

    String str1 = this.category;
    String str2 = other.category;
    // Category must be non-null: equals calls it here when references differ, and hashCode
    // dereferences it unconditionally.
    if (str1 == str2 || str1.equals(str2)) {
      List list1 = this.severityLevels;
      List list2 = other.severityLevels;
      return list1 == list2 || (list1 != null && list1.equals(list2));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Each field's hash is XORed into the running value and multiplied by -2128831035; a null list
    // contributes 0.
    int hash = (this.category.hashCode() ^ 16777619) * -2128831035;
    List list = this.severityLevels;
    return (hash ^ (list == null ? 0 : list.hashCode())) * -2128831035;
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("BlockedSdkLogEvent{category=");
    sb.append(this.category);
    sb.append(", severity_levels=");
    return MiscUtils.appendListAndString(sb, this.severityLevels, "}");
  }
}

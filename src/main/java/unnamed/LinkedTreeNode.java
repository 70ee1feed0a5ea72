/*
 * Holds one map entry that sits in two structures at once: a binary tree through parent, left,
 * right and height, and a circular doubly linked list through next and prev, started by a
 * self-linked header node. Equality and hashing follow the Map.Entry contract, and setValue
 * rejects null unless the node allows it.
 */
package unnamed;

import java.util.Map;

public final class LinkedTreeNode implements Map.Entry {

  public final Object key;
  public final boolean allowsNullValue;
  public Object value;
  public LinkedTreeNode parent;
  public LinkedTreeNode left;
  public LinkedTreeNode right;
  public LinkedTreeNode next;
  public LinkedTreeNode prev;
  public int height;

  @Override
  public final boolean equals(Object o) {
    if (o instanceof Map.Entry) {
      Map.Entry entry = (Map.Entry) o;
      Object ownField = this.key;
      if (ownField == null ? (entry.getKey() == null) : ownField.equals(entry.getKey())) {
        ownField = this.value;
        if (ownField == null ? (entry.getValue() == null) : ownField.equals(entry.getValue())) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Links the new node into the list between prev and next, so both must be non-null. In an empty
   * list both are the header, which gives header ⇄ node. Height starts at 1, as for a leaf.
   */
  public LinkedTreeNode(boolean allowsNullValue, LinkedTreeNode parent, Object key, LinkedTreeNode next, LinkedTreeNode prev) {
    this.parent = parent;
    this.key = key;
    this.allowsNullValue = allowsNullValue;
    height = 1;
    this.next = next;
    this.prev = prev;
    prev.next = this;
    next.prev = this;
  }

  /** Creates the header node of the linked list, which points to itself. */
  public LinkedTreeNode(boolean allowsNullValue) {
    key = null;
    this.allowsNullValue = allowsNullValue;
    prev = this;
    next = this;
  }

  @Override
  public final Object getKey() {
    return key;
  }

  @Override
  public final Object getValue() {
    return value;
  }

  @Override
  public final int hashCode() {
    int keyHashCode = this.key == null ? 0 : this.key.hashCode();
    Object obj = this.value;
    return keyHashCode ^ (obj == null ? 0 : obj.hashCode());
  }

  @Override
  public final Object setValue(Object object) {
    // This rejects null only through setValue; the value field itself stays public and can be
    // assigned directly.
    if (object == null && !allowsNullValue) {
      throw new NullPointerException("value == null");
    }
    Object tmp = this.value;
    this.value = object;
    return tmp;
  }

  @Override
  public final String toString() {
    return this.key + "=" + this.value;
  }
}

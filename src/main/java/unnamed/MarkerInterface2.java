/*
 * Interface that adds no members to IndexedList.
 */
package unnamed;

public interface MarkerInterface2 extends IndexedList {
}

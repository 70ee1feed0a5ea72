/*
 * Takes one ListItem from an EntryList by index and keeps it with a separate position and label.
 * The index is used only for the lookup and is not stored.
 */
package unnamed;

public final class ListEntry {
    public final ListItem entry;
    public final int position;
    public final String label;

    public ListEntry(EntryList list, int index, int position, String label) {
        this.entry = (ListItem)list.entries.get(index);
        this.position = position;
        this.label = label;
    }
}

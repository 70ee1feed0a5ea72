package unnamed;

public abstract class Slot {
    public final int kind;
    public final SlotTable table;
    public final int index;
    public final Source2 entry;

    public Slot(int kind, SlotTable table, int index) {
        this.kind = kind;
        this.table = table;
        this.index = index;

        // The entry is read once at construction, so later changes to the table's entries array
        // are not seen by this slot.
        this.entry = table.entries[index];
    }

    public abstract int getKind();

    public abstract boolean matches(Slot o);
}

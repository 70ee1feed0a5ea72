package unnamed;

public final class FieldTag {
    public final byte first;
    public final short second;

    public FieldTag(byte first, short second) {
        this.first = first;
        this.second = second;
    }
}

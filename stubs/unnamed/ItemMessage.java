// Stand-in for the driving-detection SDK's Thrift struct of a point of interest: name (field 1, NameMessage) and geometry (field 2); Action2 kind 4 reads and writes it.
package unnamed;

public final class ItemMessage {
    public static final Action2 adapter = new Action2(4);

    public final NameMessage name;
    public final GeometryMessage geometry;

    public ItemMessage(ItemMessageBuilder builder) {
        this.name = builder.name;
        this.geometry = builder.geometry;
    }
}

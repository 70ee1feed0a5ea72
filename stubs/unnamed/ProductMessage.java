// Stand-in for a driving-detection SDK Thrift struct (read and written by ProtoAdapter kind 7), with its adapter.
package unnamed;

public final class ProductMessage {
    public static final ProtoAdapter ADAPTER = new ProtoAdapter(7);
    public final String imageUrl;
    public final String description;
    public final String title;
    public final String id;

    public ProductMessage(String imageUrl, String description, String title, String id) {
        this.imageUrl = imageUrl;
        this.description = description;
        this.title = title;
        this.id = id;
    }
}

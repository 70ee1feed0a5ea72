// Stand-in for a driving-detection SDK Thrift struct (read and written by ProtoMessageCodec kind 8): a list of PlaceItem.
package unnamed;

import java.util.List;

public final class PlaceList {
    public final List items;

    public PlaceList(PlaceListBuilder builder) {
        this.items = builder.items;
    }
}

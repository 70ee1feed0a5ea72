// Stand-in for the driving-detection SDK builder of the Thrift struct PlaceList (ProtoMessageCodec kind 8).
package unnamed;

import java.util.List;

public final class PlaceListBuilder {
    public List items;
}

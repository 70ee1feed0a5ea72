// Stand-in for the driving-detection SDK's Thrift struct ItemListMessage, with only the members its carried codecs use.
package unnamed;

import java.util.List;

public final class ItemListMessage {
    public List items;
}

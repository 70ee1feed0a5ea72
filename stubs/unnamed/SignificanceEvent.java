// Stand-in for the driving-detection SDK's Thrift struct SignificanceEvent, with only the members its carried codecs use.
package unnamed;

import java.util.List;

public final class SignificanceEvent {
    public Byte significance;
    public SignificanceEntry primary;
    public Byte level;
    public List items;
    public SignificanceEvent(DeleteAccountBinding arg0) {
        this.significance = (Byte) arg0.first;
        this.primary = (SignificanceEntry) arg0.second;
        this.items = (List) arg0.third;
        this.level = (Byte) arg0.fourth;
    }

}

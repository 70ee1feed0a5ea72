// Stand-in for a driving-detection SDK Thrift struct (field 3 of StatusUpdateEvent, read and written by HeaderAdapter), with its adapter.
package unnamed;

import com.dortelor.core.model.events.ThriftBool;

public final class Header {
    public static final HeaderAdapter ADAPTER = new HeaderAdapter();
    public final Byte version;
    public final ThriftBool mode;
    public final ThriftBool status;
    public final ThriftBool enabled;
    public final ThriftBool visible;
    public final ThriftBool locked;
    public final Byte level;
    public final ThriftBool hidden;
    public final ThriftBool pinned;

    public Header(Byte version, ThriftBool mode, ThriftBool status, ThriftBool enabled, ThriftBool visible, ThriftBool locked, Byte level, ThriftBool hidden, ThriftBool pinned) {
        this.version = version;
        this.mode = mode;
        this.status = status;
        this.enabled = enabled;
        this.visible = visible;
        this.locked = locked;
        this.level = level;
        this.hidden = hidden;
        this.pinned = pinned;
    }
}

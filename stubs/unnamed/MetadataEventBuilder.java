// Stand-in for the driving-detection SDK builder of the Thrift struct MetadataEvent.
package unnamed;

import java.util.HashMap;

public final class MetadataEventBuilder {
    public HashMap metadata;
    public Byte action;
}

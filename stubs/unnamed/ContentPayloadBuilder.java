// Stand-in for the driving-detection SDK builder of the Thrift struct ContentPayload.
package unnamed;

import java.util.Map;

public final class ContentPayloadBuilder {
    public Map item;
}

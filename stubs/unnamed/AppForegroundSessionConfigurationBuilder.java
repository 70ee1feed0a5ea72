// Stand-in for the driving-detection SDK builder of the Thrift struct AppForegroundSessionConfiguration (read by AppForegroundSessionConfigurationAdapter).
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class AppForegroundSessionConfigurationBuilder {
    public Short locationFixIntervalSeconds;
    public Map enabledSensorsAndFrequenciesHertz = new HashMap();
}

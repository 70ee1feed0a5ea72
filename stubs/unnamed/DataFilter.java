// Stand-in for the driving-detection SDK's payload filter: the data type key a payload is sent under.
package unnamed;

import com.dortelor.sdk.util.Optional;

public class DataFilter {
    public static Optional<String> extractKey(Payload payload) {
        return Optional.b(payload.dataType);
    }
}

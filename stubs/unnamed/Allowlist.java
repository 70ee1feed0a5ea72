// Stand-in for the driving-detection SDK's data type allowlist: the keys of the transmittable data types configured.
package unnamed;

import com.dortelor.sdk.TransmittableDataType;

import java.util.HashSet;
import java.util.Set;

public class Allowlist {
    public Set<String> allowed(Set<TransmittableDataType> types) {
        Set<String> keys = new HashSet<>();
        for (TransmittableDataType type : types) {
            keys.add(type.name());
        }
        return keys;
    }
}

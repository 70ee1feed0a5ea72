/*
 * Builds the set of TransmittableDataType values named in the owner's stored preferences, asking
 * with a one-element set that holds the name of ALL. Each stored name is turned back into its enum
 * constant. Names with no matching constant are logged and skipped, and repeated names collapse to
 * one entry in the HashSet.
 */
package unnamed;

import com.dortelor.sdk.TransmittableDataType;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

final class TransmittableTypeSetSupplier extends LoadTask {
    final TransmissionSettings owner;

    public TransmittableTypeSetSupplier(TransmissionSettings owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final Object create() {
        HashSet enabledTypes = new HashSet();
        Iterator names = TransmissionSettings.getPreferences(this.owner)
                .getStringSet(Collections.singleton(TransmittableDataType.ALL.name()))
                .iterator();

        while (names.hasNext()) {
            String name = (String) names.next();
            try {
                enabledTypes.add(TransmittableDataType.valueOf(name));
            } catch (IllegalArgumentException exception) {
                TransmissionSettings.getLogger(this.owner).error(false, exception, "Failed to get enum for value: %s", name);
            }
        }

        return enabledTypes;
    }
}

/*
 * Reads string config values for one fixed scope from a shared store that keeps one map per scope.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzo;

import java.util.Map;

public final class ScopedConfigReader implements zzo {

    public final ConfigStore store;
    public final String scope;


    public ScopedConfigReader(ConfigStore store, String scope) {
        this.scope = scope;
        this.store = store;
    }

    @Override
    public final String zza(String str) {
        Map map = (Map) this.store.configsByScope.get(this.scope);
        // Returns null both when the scope has no map and when the key is absent, so a caller
        // cannot tell these two cases apart.
        if (map == null || !map.containsKey(str)) {
            return null;
        } else {
            return (String) map.get(str);
        }
    }
}

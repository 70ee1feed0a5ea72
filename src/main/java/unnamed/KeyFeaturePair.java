/*
 * Value pair of an API key and a Feature. Two pairs are equal when both parts match through
 * AppLogger.equal, the hash is built from both parts, and the string lists them as key and
 * feature.
 */
package unnamed;

import com.google.android.gms.common.Feature;

import java.util.Arrays;

public final class KeyFeaturePair {
    public final ApiKey2 key;
    public final Feature feature;

    public KeyFeaturePair(ApiKey2 key, Feature feature) {
        this.key = key;
        this.feature = feature;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != null && (obj instanceof KeyFeaturePair)) {
            KeyFeaturePair that = (KeyFeaturePair) obj;
            return AppLogger.equal(this.key, that.key) && AppLogger.equal(this.feature, that.feature);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals, so pairs that are equal under their fields' own
        // equals also hash alike.
        return Arrays.hashCode(new Object[]{this.key, this.feature});
    }

    @Override
    public final String toString() {
        RecordBuilder builder = new RecordBuilder(this);
        builder.add(this.key, "key");
        builder.add(this.feature, "feature");
        return builder.toString();
    }
}

package unnamed;

import com.google.android.gms.measurement.internal.zznk;

import java.util.function.Function;

/**
 * Casts each input to zznk and returns its field zzb; any other input type throws.
 */
public final class PayloadExtractor implements Function {
    @Override
    public final Object apply(Object object) {
        return ((zznk) object).zzb;
    }
}

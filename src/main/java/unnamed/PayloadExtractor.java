package unnamed;

import com.google.android.gms.measurement.internal.zzno;

import java.util.function.Function;

/**
 * Casts each input to zzno and returns its field b; any other input type throws.
 */
public final class PayloadExtractor implements Function {
    @Override
    public final Object apply(Object object) {
        return ((zzno) object).b;
    }
}

package unnamed;

import com.dortelor.sdk.Dortelor;

/**
 * Calls Dortelor.c() on every get; nothing is cached here.
 */
public final class DortelorSupplier implements InstanceProvider {
    @Override
    public final Object get() {
        return Dortelor.c();
    }
}

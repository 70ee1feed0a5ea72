/*
 * Abstract base joining zzb with RemoteServiceInterface2; it passes null to the zzb constructor,
 * and flags is always zero.
 */
package unnamed;

import com.google.android.gms.internal.common.zzb;

public abstract class AbstractGmsStub extends zzb implements RemoteServiceInterface2 {
    public static final int flags;

    static {
        flags = 0;
    }

    protected AbstractGmsStub() {
        super(null);
    }
}

/*
 * Supplies a default value through ValueSupplier, choosing it by the kind fixed at construction.
 * Kinds 12 to 20 each read one flag getter, and every other kind uses the getter in the default
 * branch.
 */
package unnamed;

import com.google.android.gms.internal.measurement.flags.zznf;
import com.google.android.gms.internal.measurement.flags.zzng;
import com.google.android.gms.internal.measurement.flags.zznx;
import com.google.android.gms.internal.measurement.flags.zzph;
import com.google.android.gms.internal.measurement.flags.zzpn;
import com.google.android.gms.internal.measurement.flags.zzpu;
import com.google.android.gms.internal.measurement.flags.zzqa;

/**
 * The measurement library's flag-default kinds (12 to 20, and the last branch) that stood in
 * ProtoAdapter2's defaultValue, moved here verbatim; no constructor call in the app names them.
 */
public final class MeasurementFlagDefaultSupplier implements ValueSupplier {
    public final int kind;

    public MeasurementFlagDefaultSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Object defaultValue() {
        // Every case returns at once, so no case falls through. An unknown kind, negative or
        // large, still yields zzpu.zzf() rather than failing.
        switch (this.kind) {
            case 12:
                return zzpn.zzi();
            case 13:
                return zznx.zzb();
            case 14:
                return zznf.zza();
            case 15:
                // Kinds 15 and 19 cast the getter's result to int, so the boxed value callers
                // receive there is an Integer.
                return (int) zzng.zzam();
            case 16:
                return zzng.zzac();
            case 17:
                return zzph.zze();
            case 18:
                return zzng.zzaa();
            case 19:
                return (int) zzng.zzp();
            case 20:
                return zzqa.zza();
            default:
                return zzpu.zzf();
        }
    }
}

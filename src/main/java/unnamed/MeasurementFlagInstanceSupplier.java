package unnamed;

import com.google.android.gms.internal.measurement.flags.zzna;
import com.google.android.gms.internal.measurement.flags.zzng;
import com.google.android.gms.internal.measurement.flags.zznl;
import com.google.android.gms.internal.measurement.flags.zzpb;
import com.google.android.gms.internal.measurement.flags.zzpn;

/**
 * Moved from ProtoMessageCodec (kinds 12 to 20), where it was a second meaning of that name: the
 * measurement library's flag defaults (its own copy runs in that library).
 */
public final class MeasurementFlagInstanceSupplier implements ProtoCodec {
    public final int kind;

    public MeasurementFlagInstanceSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Object getInstance() {
        // `getInstance` uses kinds 12 to 20. Every other kind, including 0 to 11 and 13, returns
        // `zzpb.zzb()`.
        switch (this.kind) {
            case 12:
                return zzpn.zze();
            case 14:
                return zzna.zza();
            case 15:
                return zzng.zzaq();
            case 16:
                return zzng.zzap();
            case 17:
                return zzng.zzd();
            case 18:
                return zzng.zzas();
            case 19:
                // Kinds 19 and 20 narrow the result to int before boxing, so callers receive an
                // `Integer` rather than the type the call returns.
                return (int) zzng.zzo();
            case 20:
                return (int) zznl.zza();
            default:
                return zzpb.zzb();
        }
    }
}

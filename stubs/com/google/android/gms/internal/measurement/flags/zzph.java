// Stands in for play-services-measurement's phenotype flag holder zzph (the app's build of it is not served): each flag answers its off/zero default.
package com.google.android.gms.internal.measurement.flags;

public final class zzph {
    public static boolean zzb() {
        return false;
    }

    public static long zzc() {
        return 0L;
    }

    public static boolean zzd() {
        return false;
    }

    public static boolean zze() {
        return false;
    }

    public static boolean zzf() {
        return false;
    }
}

// Stands in for play-services-measurement's phenotype flag holder zzpn (the app's build of it is not served): each flag answers its off/zero default.
package com.google.android.gms.internal.measurement.flags;

public final class zzpn {
    public static boolean zzb() {
        return false;
    }

    public static boolean zzc() {
        return false;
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

    public static boolean zzg() {
        return false;
    }

    public static boolean zzi() {
        return false;
    }

    public static boolean zzj() {
        return false;
    }

    public static boolean zzk() {
        return false;
    }

    public static boolean zzl() {
        return false;
    }
}

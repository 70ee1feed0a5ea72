// Stands in for play-services-measurement's phenotype flag holder zzow (the app's build of it is not served): each flag answers its off/zero default.
package com.google.android.gms.internal.measurement.flags;

public final class zzow {
    public static boolean zzb() {
        return false;
    }

    public static boolean zzc() {
        return false;
    }
}

// Stands in for play-services-measurement's phenotype flag holder zzok (the app's build of it is not served): each flag answers its off/zero default.
package com.google.android.gms.internal.measurement.flags;

public final class zzok {
    public static boolean zzb() {
        return false;
    }
}

// Stands in for play-services-measurement's phenotype flag holder zzpi (the app's build of it is not served): each flag answers its off/zero default.
package com.google.android.gms.internal.measurement.flags;

public final class zzpi {
    public static boolean zza() {
        return false;
    }
}

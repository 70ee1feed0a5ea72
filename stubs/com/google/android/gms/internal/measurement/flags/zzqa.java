// Stands in for play-services-measurement's phenotype flag holder zzqa (the app's build of it is not served): each flag answers its off/zero default.
package com.google.android.gms.internal.measurement.flags;

public final class zzqa {
    public static boolean zza() {
        return false;
    }
}

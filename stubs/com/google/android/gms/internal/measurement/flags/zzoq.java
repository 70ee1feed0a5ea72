// Stands in for play-services-measurement's phenotype flag holder zzoq (the app's build of it is not served): each flag answers its off/zero default.
package com.google.android.gms.internal.measurement.flags;

public final class zzoq {
    public static boolean zza() {
        return false;
    }
}

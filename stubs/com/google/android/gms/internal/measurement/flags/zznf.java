// Stands in for play-services-measurement's phenotype flag holder zznf (the app's build of it is not served): each flag answers its off/zero default.
package com.google.android.gms.internal.measurement.flags;

public final class zznf {
    public static boolean zza() {
        return false;
    }
}

// Stands in for play-services-measurement's consent status enum zzjh of the app's (unserved) build: a status not yet decoded.
package com.google.android.gms.measurement.internal.flags;

public enum zzjh {
    UNINITIALIZED
}

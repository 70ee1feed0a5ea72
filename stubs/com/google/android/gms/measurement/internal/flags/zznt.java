// Stands in for play-services-measurement's upload destination enum zznt of the app's (unserved) build: where a batch of events is sent.
package com.google.android.gms.measurement.internal.flags;

public enum zznt {
    GOOGLE_ANALYTICS,
    SGTM
}

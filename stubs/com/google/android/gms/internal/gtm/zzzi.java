// Stand-in for Google Tag Manager's obfuscated protobuf writer zzzi (play-services-tagmanager is not served here).
package com.google.android.gms.internal.gtm;

public class zzzi {

    private zzzi() {
    }

    /** The number of bytes the value takes written as an unsigned varint (1 to 5). */
    public static int zzC(int value) {
        int size = 1;
        while ((value & ~0x7F) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }
}

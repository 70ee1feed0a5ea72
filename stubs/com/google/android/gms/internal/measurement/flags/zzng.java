// Stands in for play-services-measurement's phenotype flag holder zzng (the app's build of it is not served): each flag answers its off/zero default.
package com.google.android.gms.internal.measurement.flags;

/**
 * In play-services-measurement each of these getters reads its flag's current value, which can
 * change while the app runs; here no flag is read at all, so every call gives the same false or
 * 0L.
 */
public final class zzng {
    public static boolean zza() {
        return false;
    }

    public static boolean zzaa() {
        return false;
    }

    public static boolean zzab() {
        return false;
    }

    public static boolean zzac() {
        return false;
    }

    public static boolean zzad() {
        return false;
    }

    public static long zzae() {
        return 0L;
    }

    public static long zzaf() {
        return 0L;
    }

    public static long zzag() {
        return 0L;
    }

    public static long zzai() {
        return 0L;
    }

    public static long zzaj() {
        return 0L;
    }

    public static long zzak() {
        return 0L;
    }

    public static long zzam() {
        return 0L;
    }

    public static long zzan() {
        return 0L;
    }

    public static long zzao() {
        return 0L;
    }

    public static boolean zzap() {
        return false;
    }

    public static boolean zzaq() {
        return false;
    }

    public static boolean zzar() {
        return false;
    }

    public static boolean zzas() {
        return false;
    }

    public static boolean zzat() {
        return false;
    }

    public static boolean zzau() {
        return false;
    }

    public static boolean zzaw() {
        return false;
    }

    public static boolean zzax() {
        return false;
    }

    public static boolean zzay() {
        return false;
    }

    public static boolean zzaz() {
        return false;
    }

    public static boolean zzb() {
        return false;
    }

    public static boolean zzba() {
        return false;
    }

    public static boolean zzbb() {
        return false;
    }

    public static boolean zzbc() {
        return false;
    }

    public static boolean zzbd() {
        return false;
    }

    public static boolean zzbe() {
        return false;
    }

    public static long zzc() {
        return 0L;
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

    public static long zzh() {
        return 0L;
    }

    public static long zzi() {
        return 0L;
    }

    public static long zzj() {
        return 0L;
    }

    public static long zzk() {
        return 0L;
    }

    public static long zzl() {
        return 0L;
    }

    public static long zzm() {
        return 0L;
    }

    public static long zzn() {
        return 0L;
    }

    public static long zzo() {
        return 0L;
    }

    public static long zzp() {
        return 0L;
    }

    public static long zzq() {
        return 0L;
    }

    public static boolean zzr() {
        return false;
    }

    public static boolean zzs() {
        return false;
    }

    public static boolean zzt() {
        return false;
    }

    public static boolean zzv() {
        return false;
    }

    public static boolean zzw() {
        return false;
    }

    public static boolean zzx() {
        return false;
    }

    public static boolean zzy() {
        return false;
    }

    public static boolean zzz() {
        return false;
    }
}

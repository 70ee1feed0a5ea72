/*
 * Adapts the AnalyticsProxy interface onto a single zzdy delegate. Every method hands its
 * arguments unchanged to one delegate call and returns that call's result. The class adds no
 * state, checks or threading of its own.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzdy;

import java.util.List;
import java.util.Map;

public final class AnalyticsBridge implements AnalyticsProxy
{
    /**
     * Set once in the constructor and never checked for null, so a null delegate fails with a
     * NullPointerException on the first forwarded call.
     */
    public final zzdy delegate;


    public AnalyticsBridge(zzdy zzdy) {
        this.delegate = zzdy;
    }

    @Override
    public final void logEvent(String origin, String name, Bundle bundle) {
        this.delegate.zza(origin, name, bundle);
    }

    @Override
    public final Map getUserProperties(String str, String str2, boolean z) {
        return this.delegate.zza(str, str2, z);
    }

    @Override
    public final void setConditionalUserProperty(String origin, String name, Bundle bundle) {
        this.delegate.zzb(origin, name, bundle);
    }

    @Override
    public final List getConditionalUserProperties(String str, String str2) {
        return this.delegate.zza(str, str2);
    }

    @Override
    public final void zza(Bundle bundle) {
        this.delegate.zza(bundle);
    }

    @Override
    public final int zza(String str) {
        return this.delegate.zza(str);
    }

    @Override
    public final void zzb(String str) {
        this.delegate.zzb(str);
    }

    @Override
    public final void zzc(String str) {
        this.delegate.zzc(str);
    }

    /**
     * Method names do not line up one to one here: zzf calls the delegate's no-argument zza, and
     * zzg through zzj call zzf through zzi. Any change on either side must keep this shifted
     * mapping.
     */
    @Override
    public final long zzf() {
        return this.delegate.zza();
    }

    @Override
    public final String zzg() {
        return this.delegate.zzf();
    }

    @Override
    public final String zzh() {
        return this.delegate.zzg();
    }

    @Override
    public final String zzi() {
        return this.delegate.zzh();
    }

    @Override
    public final String zzj() {
        return this.delegate.zzi();
    }
}

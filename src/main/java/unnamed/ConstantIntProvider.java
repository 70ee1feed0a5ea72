package unnamed;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

/** A value source that reports a fixed local value and 0 as the remote value. */
public class ConstantIntProvider implements DynamiteModule.VersionPolicy.IVersions {

    public final int value;

    public ConstantIntProvider(int value) {
        this.value = value;
    }

    @Override
    public int zza(Context context, String key) {
        return value;
    }

    @Override
    public int zzb(Context context, String key, final boolean force) {
        // Key and force are ignored; the remote value is 0 regardless of the local one.
        return 0;
    }
}

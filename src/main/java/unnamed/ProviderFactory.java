/*
 * Returns an object chosen by providerIndex: indexes 0, 1 and 2 each build a new instance bound to
 * the stored context, and any other index returns SharedStore.getInstance for that context.
 */
package unnamed;

import android.content.Context;

import com.google.common.collect.ImmutableList;

public final class ProviderFactory implements Provider2 {
    public final int providerIndex;
    public final Context context;

    public ProviderFactory(final Context context, final int providerIndex) {
        this.providerIndex = providerIndex;
        this.context = context;
    }

    @Override
    public Object get() {
        // A new object is made on every get() call for indexes 0 to 2. Only the fallback goes
        // through getInstance.
        switch(providerIndex) {
            case 0:
            {
                return new PrimaryProvider(context);
            }
            case 1:
            {
                final ProviderConfig defaultConfig = new ProviderConfig();
                return new SecondaryProvider(context, defaultConfig);
            }
            case 2:
            {
                final Object defaultPipeline = TertiaryProvider.key;
                return new TertiaryProvider(context, new AppSupportUtils(5));
            }
        }
        final ImmutableList defaultEntries = SharedStore.entries;
        return SharedStore.getInstance(context);
    }
}

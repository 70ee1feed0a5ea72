package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import java.io.File;

public final class UriResolver
{
    // Selects which input type resolve() expects.
    public final int kind;
    
    public UriResolver(final int kind) {
        this.kind = kind;
    }
    
    /**
     * Casts o to the type that kind expects; any other type throws ClassCastException.
     */
    public final ResourceKey resolve(final Object o, final ImageOptions imageOptions) {
        switch (this.kind) {
            // Kinds other than 0 to 3 treat o as a String.
            default: {
                return ResourceKeys.forUri((String)o);
            }
            case 0: {
                return ResourceKeys.forUri(((Uri)o).toString());
            }
            // An id with no resource entry gives null instead of a key.
            case 3: {
                final Context context = imageOptions.context;
                final int intValue = ((Number)o).intValue();
                try {
                    if (context.getResources().getResourceEntryName(intValue) == null) {
                        return null;
                    }
                }
                catch (Resources.NotFoundException ex) {
                    return null;
                }
                return ResourceKeys.forUri("android.resource://" + context.getPackageName() + "/" + intValue);
            }
            case 2: {
                return ResourceKeys.forPath(((DiskFile)o).path.toPathString());
            }
            case 1: {
                return ResourceKeys.forPath(((File)o).getPath());
            }
        }
    }
}

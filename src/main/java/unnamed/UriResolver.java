/*
 * Converts one input to a coil3 Uri, the input type being fixed by kind: 0 an Android Uri, 1 a
 * File, 2 an okio Path, 3 an integer resource id, and any other value a String. A wrong input type
 * throws ClassCastException.
 */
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
    
    public final coil3.Uri resolve(final Object o, final coil3.request.Options imageOptions) {
        switch (this.kind) {
            default: {
                return coil3.UriKt.toUri((String)o);
            }
            case 0: {
                return coil3.UriKt.toUri(((Uri)o).toString());
            }
            case 3: {
                final Context context = imageOptions.getContext();
                final int intValue = ((Number)o).intValue();
                // A resource id with no entry name, or one the resources can't find, yields null
                // instead of a Uri.
                try {
                    if (context.getResources().getResourceEntryName(intValue) == null) {
                        return null;
                    }
                }
                catch (Resources.NotFoundException ex) {
                    return null;
                }
                return coil3.UriKt.toUri("android.resource://" + context.getPackageName() + "/" + intValue);
            }
            case 2: {
                // File-scheme Uris keep the path as given and pass the platform directory
                // separator.
                return coil3.UriKt.Uri("file", null, ((okio.Path)o).toString(), null, null, okio.Path.DIRECTORY_SEPARATOR);
            }
            case 1: {
                return coil3.UriKt.Uri("file", null, ((File)o).getPath(), null, null, okio.Path.DIRECTORY_SEPARATOR);
            }
        }
    }
}

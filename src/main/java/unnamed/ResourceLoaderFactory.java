/*
 * Builds two helpers backed by Resources: a loader that wraps the registry's
 * Uri-to-AssetFileDescriptor loader, and a transform that wraps an already loaded resource with
 * the same Resources.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;

public final class ResourceLoaderFactory implements LoaderFactory, UriLoaderFactory {
    public final Resources resources;

    public ResourceLoaderFactory(Resources resources) {
        this.resources = resources;
    }

    @Override
    public DataLoader build(DeleteAccountBinding resourceUriLoader) {
        DataLoader uriLoader = resourceUriLoader.getModelLoader(Uri.class, AssetFileDescriptor.class);
        Resources resources2 = this.resources;
        return new AssetFileLoader(resources2, uriLoader);
    }

    @Override
    public LoadedResource transform(LoadedResource bitmapResource, LoadOptions options) {
        // A null resource passes through as null instead of being wrapped.
        if (bitmapResource == null) {
            return null;
        }
        return new AssetTransform(this.resources, bitmapResource);
    }
}

/*
 * Glide model loader whose kind sets what it accepts: 0 takes any object and 1 treats the model as
 * a File. Both kinds key the load on the model itself and pair it with a ModelFetcher, using
 * fetcher mode 1 for kind 0 and 0 for kind 1. INSTANCE is a shared kind-0 loader.
 */
package unnamed;

import com.bumptech.glide.load.model.ModelLoader;

import java.io.File;

public final class ModelLoaderFactory2 implements ModelLoader {
    // 0 loads any model object, 1 loads a File
    public final int kind;

    public static final ModelLoaderFactory2 INSTANCE = new ModelLoaderFactory2(0);

    public ModelLoaderFactory2(int i) {
        this.kind = i;
    }

    @Override // unnamed.ModelLoader
    public final LoaderResult buildLoadData(Object obj, int i, int i2, Options options) {
        switch (this.kind) {
            case 0:
                return new LoaderResult(new ModelKey(obj), new ModelFetcher(obj, 1));
            case 1:
                File file = (File) obj;
                return new LoaderResult(new ModelKey(file), new ModelFetcher(file, 0));
            default:
                return null;
        }
    }

    @Override // unnamed.ModelLoader
    public final boolean handles(Object obj) {
        switch (this.kind) {
            case 0:
                return true;
            case 1:
                // Kind 1 casts the model first, so a model that isn't a File throws
                // ClassCastException instead of returning false.
                File file = (File) obj;
                return true;
            default:
                return false;
        }
    }
}

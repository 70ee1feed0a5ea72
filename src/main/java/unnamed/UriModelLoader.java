/*
 * Glide model loader for Uri models. handles accepts a model only when its scheme is one of the
 * three listed in SUPPORTED_SCHEMES. buildLoadData keys the load on the Uri itself and gets the
 * fetcher from the factory, ignoring width, height and options.
 */
package unnamed;

import com.bumptech.glide.load.model.ModelLoader;

import android.net.Uri;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Loads local {@link Uri}s with the file, content and android.resource schemes. */
public final class UriModelLoader implements ModelLoader {

  public static final Set SUPPORTED_SCHEMES =
      Collections.unmodifiableSet(
          new HashSet<String>(Arrays.asList("file", "content", "android.resource")));

  public final Object factory;

  public UriModelLoader(UriDataFactory factory) {
    this.factory = factory;
  }

  @Override
  public final LoadData buildLoadData(Object model, int width, int height, RequestOptions options) {
    // Only Uri models are expected here. Any other type throws ClassCastException.
    Uri uri = (Uri) model;
    return new LoadData(new ObjectKey(uri), ((UriDataFactory) factory).buildFetcher(uri));
  }

  @Override
  public final boolean handles(Object model) {
    // A relative Uri has a null scheme, which is not in the set, so it is rejected.
    return SUPPORTED_SCHEMES.contains(((Uri) model).getScheme());
  }
}

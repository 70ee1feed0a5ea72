/*
 * Glide source for MediaStore image URIs. It queries the thumbnail file path for an image and
 * creates content-URI fetchers. As a ModelLoaderFactory, it returns a UriModelLoader that calls
 * back into this object.
 */
package unnamed;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public final class ThumbnailSource implements UriFetcherFactory, ModelLoaderFactory, ThumbnailQuery {
  public static final String[] PROJECTION = { MediaStore.MediaColumns.DATA };
  public final ContentResolver resolver;

  public ThumbnailSource(ContentResolver contentResolver) {
    this.resolver = contentResolver;
  }

  @Override // unnamed.ThumbnailQuery
  public Cursor queryThumbnail(Uri uri) {
    // Matches thumbnail rows of kind 1 whose image_id equals the URI's last path segment,
    // returning only the DATA path column. For example, a URI ending in /42 matches image_id 42.
    return this.resolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, PROJECTION, "kind = 1 AND image_id = ?", new String[] { uri.getLastPathSegment() }, null);
  }

  @Override // unnamed.UriFetcherFactory
  public DataFetcher createDataFetcher(Uri uri) {
    return new ContentUriFetcher(this.resolver, uri, 1);
  }

  @Override // unnamed.ModelLoaderFactory
  public ModelLoader buildLoader(DeleteAccountBinding multiModelLoaderFactory) {
    return new UriModelLoader(this);
  }
}

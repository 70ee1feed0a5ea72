/*
 * Opens, identifies and closes assets from an AssetManager. Type 0 works with an
 * AssetFileDescriptor from openFd; every other type works with a plain InputStream from open.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public final class AssetLoader extends AssetSource {
  /**
   * 0 selects descriptor handling and any other value selects streams. The three overrides switch
   * on it identically, so data from open matches the cast in close2.
   */
  public final int assetType;

  public AssetLoader(AssetManager assetManager, String str, int type) {
    super(0, str, assetManager);
    this.assetType = type;
  }

  @Override
  public final Class getAssetClass() {
    switch (assetType) {
      case 0:
        return AssetFileDescriptor.class;
      default:
        return InputStream.class;
    }
  }

  @Override
  public final void close2(Object data) throws IOException {
    switch (assetType) {
      case 0:
        ((AssetFileDescriptor) data).close();
        return;
      default:
        ((InputStream) data).close();
        return;
    }
  }

  @Override
  public final Object open(AssetManager assetManager, String str) throws IOException {
    switch (assetType) {
      case 0:
        return assetManager.openFd(str);
      default:
        return assetManager.open(str);
    }
  }
}

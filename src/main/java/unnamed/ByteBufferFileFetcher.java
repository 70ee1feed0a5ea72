/*
 * Gives a loader callback either a ByteBuffer read from a File or the held object itself,
 * depending on the mode set at construction. loadData reports only through the callback; in mode 0
 * the callback gets onFailure when reading throws IOException. getDataClass names the type the
 * callback receives, and getDataSource reports LOCAL in every mode. cleanup and cancel do nothing
 * in any mode.
 */
package unnamed;

import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * In mode 0 retrieves a {@link ByteBuffer} for a local {@link File}; otherwise hands back the
 * wrapped object as it is.
 */
public final class ByteBufferFileFetcher implements DataFetcher {

  /**
   * 0 reads data as a File into a ByteBuffer; any other value passes data through unchanged.
   */
  public final int mode;
  public final Object data;

  public ByteBufferFileFetcher(Object file, int mode) {
    this.mode = mode;
    this.data = file;
  }

  private void onResume() {
  }

  private void onStart() {
  }

  private void onStop() {
  }

  private void onDestroy() {
  }

  @Override
  public final void loadData(Priority priority, DataFetcherCallback callback) {
    switch (this.mode) {
      case 0: {

        try {
          callback.onSuccess(ByteBufferReader.fromFile((File) data));
        } catch (IOException e) {
          Log.isLoggable("ByteBufferFileLoader", Log.DEBUG);
          callback.onFailure(e);
        }

        break;
      }

      default:

        callback.onSuccess(data);
    }
  }

  @Override
  public final void cleanup() {
    switch (this.mode) {
      case 1: {
        // Do nothing.

        break;
      }

      default:

        // Do nothing.
    }
  }

  @Override
  public final void cancel() {
    switch (this.mode) {
      case 1: {
        // Do nothing.

        break;
      }

      default:

        // Do nothing.
    }
  }

  @Override
  public final Class getDataClass() {
    switch (this.mode) {
      case 0: {
        return ByteBuffer.class;

      }
      default:
        // Other modes report the runtime class of data, so data must be non-null here.
        return data.getClass();
    }
  }

  @Override
  public final DataSource getDataSource() {
    switch (this.mode) {
      case 0: {
        return DataSource.LOCAL;
      }

      default:
        return DataSource.LOCAL;
    }
  }

}

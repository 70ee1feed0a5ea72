/*
 * Reads metadata through MediaMetadataRetriever and tracks through MediaExtractor; only readTrack
 * declares IOException.
 */
package unnamed;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

public interface MediaSourceReader {

  void readMetadata(MediaMetadataRetriever metadata, Object context);

  void readTrack(MediaExtractor extractor, Object context) throws IOException;

}

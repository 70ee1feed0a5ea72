package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.SeekMap;

import java.io.IOException;

/**
 * Seeks in a media stream: reads the position at the input, starts a seek, and gives the seek map
 * used when the stream cannot be sought (NavigationLauncher).
 */
public interface StreamSeeker {
    long readPosition(ExtractorInput input) throws IOException;

    void startSeek(long position);

    SeekMap createEmptyTimestamp();
}

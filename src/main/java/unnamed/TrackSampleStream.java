/*
 * Exposes one track of a SampleOwner as a stream: each call looks up sampleQueues[track] and
 * defers to the owner's pending-reset and loadingFinished state. Reads and skips call prepareTrack
 * before touching the queue, and call finishTrack when nothing came back.
 */
package unnamed;

import com.google.android.exoplayer2.source.SampleQueue;

import java.io.IOException;

public final class TrackSampleStream implements StreamSource {

  public final SampleOwner owner;

  public final int track;

  public TrackSampleStream(SampleOwner owner, int track) {
    this.owner = owner;
    this.track = track;
  }

  @Override
  public final boolean isReady() {
    return !owner.isPendingReset()
        && owner.sampleQueues[track].isReadyAt(owner.loadingFinished);
  }

  @Override
  public final void maybeThrowError() {
    // Errors surface in a fixed order: the queue's own error, then the owner's pending
    // IOException, then a chunk failure. The chunk failure is thrown only when its failedIndex
    // lies past the seek index for readIndex.
    try {
      owner.sampleQueues[track].throwIfError();
      int readIndex = owner.readIndex;
      int artSeekIndex = owner.timeline.getSeekIndex(readIndex);
      AddressFormatter loadErrors = owner.loadErrors;
      final IOException ctSession = (IOException) loadErrors.ioException;
      if (ctSession != null) {
        throw ctSession;
      }
      ChunkLoadFailure slowChunk = (ChunkLoadFailure) loadErrors.failure;
      if (slowChunk != null) {
        // Integer.MIN_VALUE means there is no seek index, so the failed chunk's own chunkIndex is
        // used. With chunkIndex 4, failedIndex 5 throws while failedIndex 4 does not.
        if (artSeekIndex == Integer.MIN_VALUE) {
          artSeekIndex = slowChunk.chunkIndex;
        }
        final IOException session = slowChunk.exception;
        if (session != null && slowChunk.failedIndex > artSeekIndex) {
          throw session;
        }
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public final int skipData(long timeUs) {
    SampleOwner samples = owner;
    if (samples.isPendingReset()) {
      return 0;
    }
    int track = this.track;
    samples.prepareTrack(track);
    SampleQueue sampleQueue = samples.sampleQueues[track];
    int skipCount;
    skipCount = sampleQueue.skipTo(timeUs, samples.loadingFinished);
    sampleQueue.advanceBy(skipCount);
    if (skipCount == 0) {
      samples.finishTrack(track);
    }
    return skipCount;
  }

  @Override
  public final int readData(CrashlyticsTaskHolder 
      formatHolder, DecoderInputBuffer buffer, int readFlags) {

    SampleOwner samples = owner;
    // -3: nothing was read
    if (samples.isPendingReset()) {
      return -3;
    }
    int track = this.track;
    samples.prepareTrack(track);
    int result = samples.sampleQueues[track].readInto(formatHolder, 
        buffer, readFlags, samples.loadingFinished);
    if (result == -3) {
      samples.finishTrack(track);
    }
    return result;
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased, so the throwable leaves unchanged. The RuntimeException return type
    // only exists so callers can write throw sneakyThrow(...).
    throw (T) thrown;
  }
}

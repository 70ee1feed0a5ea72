package unnamed;

import android.annotation.SuppressLint;

/**
 * A fixed-size window of sensor samples. Once the window is full, each new sample releases a
 * buffered sample to a sink, or drops it when it breaks the timestamp order.
 */
final class SampleWindow {

  /**
   * Ordered oldest to newest. Slot 0 keeps the last released sample as the ordering reference,
   * slot 1 is the next candidate, and each new sample overwrites the last slot.
   */
  private final SampleBuffer[] sampleBuffers;
  // Holds the values handed to the sink.
  private final float[] tempBuffer;
  private final TaggedFileLogger logger;

  private long sampleCount = 0; // The number of samples added to this bucket.

  private boolean outOfOrder = false; // Is any event out of order?

  /**
   * Initialize the sample window with given sample length and the maximum number of samples in this
   * window.
   *
   * @param sampleLength The number of sensor values in the sample.
   * @param bufferSize The number of samples the window reserves.
   */
  @SuppressLint({"ThrowingMethodWithNoThrowsInName", "UncaughtException"})
  public SampleWindow(int sampleLength, int bufferSize, TaggedFileLogger logger) {
    // Fewer than 3 slots would make the reference, candidate and write slots overlap.
    if (bufferSize < 3) {
      throw new RuntimeException("The buffer size must be at least 3");
    }
    this.logger = logger;
    this.tempBuffer = new float[sampleLength];
    sampleBuffers = new SampleBuffer[bufferSize];
    for (int i = 0; i < bufferSize; ++i) {
      this.sampleBuffers[i] = new SampleBuffer(sampleLength);
    }
  }

  /**
   * Adds a sample. Once the window is full, the sample after the oldest slot is passed to the
   * sink, unless it breaks the timestamp order, in which case it is dropped.
   */
  public final void addSample(
      float[] sampleValues, long timestamp, SampleSink flushedSampleSink) {
    sampleCount += 1;
    sampleBuffers[sampleBuffers.length - 1].write(timestamp, sampleValues);
    // The first sample also fills the slot before the newest, one tick earlier.
    if (sampleCount == 1) {
      sampleCount += 1;
      sampleBuffers[sampleBuffers.length - 2].write(timestamp - 1, sampleValues);
    }
    // Only the two newest slots are compared. Once set, the flag stays set until a dropped sample
    // triggers a full recheck.
    outOfOrder |=
        sampleCount > 0
            && sampleBuffers[sampleBuffers.length - 1].getTimestamp()
            < sampleBuffers[sampleBuffers.length - 2].getTimestamp();
    int recycledIndex = 0;
    if (sampleCount >= sampleBuffers.length) {
      // An element in the sample window is considered usable if it does not violate monotonicity.
      // We should only flush the oldest sample if that sample is determined to be usable.
      boolean flushSample;
      // The candidate t1 is released only if t1 >= t0 and no later buffered timestamp lies
      // strictly between them. Example: t0=10, t1=20 and a buffered 15 drops the 20.
      if (outOfOrder) {
        long smallestObservedTimestamp = sampleBuffers[0].getTimestamp();
        long oldestObservedTimestamp = sampleBuffers[1].getTimestamp();
        flushSample = oldestObservedTimestamp >= smallestObservedTimestamp;
        for (int index = 2; flushSample && index < sampleBuffers.length; ++index) {
          long timestamp1 = sampleBuffers[index].getTimestamp();
          flushSample =
              !(smallestObservedTimestamp < timestamp1 && timestamp1 < oldestObservedTimestamp);
        }
      } else {
        flushSample = true;
      }
      if (flushSample) {
        float[] values = sampleBuffers[1].getValues();
        // The sink receives the shared tempBuffer, which the next release overwrites, so a sink
        // that keeps values must copy them. Values longer than sampleLength are truncated.
        System.arraycopy(
                values,
                0,
                tempBuffer,
                0,
                Math.min(values.length, tempBuffer.length));
        flushedSampleSink.accept(sampleBuffers[1].getTimestamp(), tempBuffer);
      } else {
        recycledIndex = 1; // The sample is dropped; its buffer gets reused.
      }
    }

    // Move the reused buffer to the newest slot.
    SampleBuffer sampleBuffer = sampleBuffers[recycledIndex];
    // Shifts slots after recycledIndex one place left and puts the recycled buffer last for the
    // next write. With 4 slots and index 1, [a,b,c,d] becomes [a,c,d,b].
    System.arraycopy(sampleBuffers, recycledIndex + 1, sampleBuffers, recycledIndex,
            sampleBuffers.length - (recycledIndex + 1));
    sampleBuffers[sampleBuffers.length - 1] = sampleBuffer;
    // After a drop the whole window is rechecked, and the flag clears only if all timestamps are
    // non-decreasing. The log reads the last slot, which is the dropped buffer.
    if (recycledIndex != 0) {
      boolean monotonic = true;
      long previousTimestamp = sampleBuffers[0].getTimestamp();
      for (int i = 1; i < sampleBuffers.length; ++i) {
        long t = sampleBuffers[i].getTimestamp();
        if (previousTimestamp > t) {
          monotonic = false;
          break;
        }
        previousTimestamp = t;
      }
      outOfOrder = !monotonic;
      logger.debug("Dropped sample with timestamp " + sampleBuffers[sampleBuffers.length - 1]
              .getTimestamp());
    }
  }

  /**
   * Resets the sample window. The internal sample buffers are reused.
   */
  public final void reset() {
    // Only the count is cleared. The next sample re-seeds the slot before the newest.
    sampleCount = 0;
  }

  /**
   * Pushes the buffered samples out by adding filler samples with the largest timestamp.
   */
  public final void flush(SampleSink flushedSampleSink) {
    // On a full window, size minus 2 filler samples at Long.MAX_VALUE push out the real samples
    // waiting in slots 1 to size minus 2. Fillers carry tempBuffer values and are not released
    // themselves.
    for (int i = 1, size = sampleBuffers.length - 1; i < size; ++i) {
      addSample(tempBuffer, Long.MAX_VALUE, flushedSampleSink);
    }
    // Count 1 skips first-sample seeding on the next add. The swap puts the last released sample
    // before the newest slot, so the next sample is order-checked against it.
    sampleCount = 1;
    // Swap the oldest buffer with the one before the newest.
    SampleBuffer temp = sampleBuffers[0];
    sampleBuffers[0] = sampleBuffers[sampleBuffers.length - 2];
    sampleBuffers[sampleBuffers.length - 2] = temp;
  }
}

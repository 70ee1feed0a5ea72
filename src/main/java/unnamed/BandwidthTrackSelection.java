/*
 * Picks an adaptive track from a bandwidth estimate. determineIdealIndex turns the meter's
 * estimate into an allocated bitrate: 0.7 of the estimate, divided by playback speed, and
 * optionally remapped through the effectiveBitrates checkpoints. It then returns the first
 * non-blacklisted format that fits. updateSelectedTrack calls it on every update and, after the
 * first, keeps the current format when the buffer is too short for an increase or long enough to
 * ride out a decrease. evaluateQueueSize runs at most once a second unless the last queued chunk
 * changes, and uses the same ideal format to decide how much of the queue to discard.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.BandwidthMeter;

import android.os.SystemClock;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

public final class BandwidthTrackSelection extends BaseTrackSelection {
   public final BandwidthMeter bandwidthMeter;
   public float playbackSpeed;
   public int selectedIndex;
   public int selectionReason;
   public long lastUpdateTimeMs;
   public QueuedChunk lastChunk;
   /**
    * Used with maxVideoWidth (1279) in evaluateQueueSize: only chunks whose height and width are
    * known and no larger than these limits can be discarded for quality.
    */
   public final int maxVideoHeight;
   /**
    * Share of the bandwidth estimate treated as usable; e.g. an estimate of 5,000,000 gives
    * 3,500,000 before the division by speed.
    */
   public final float bandwidthFraction;
   public final long minDurationForQualityIncreaseUs;
   public final long maxDurationForQualityDecreaseUs;
   public final long minDurationToRetainAfterDiscardUs;
   public final int maxVideoWidth;
   /**
    * Scales the available media time, less one chunk, when capping the buffer needed for a quality
    * increase.
    */
   public final float durationFraction;
   public final Clock clock;
   /**
    * Optional piecewise-linear remap from measured total bandwidth to allocated bandwidth, held as
    * QualityPoint checkpoints searched in list order.
    */
   public final ImmutableList effectiveBitrates;

   public BandwidthTrackSelection(TrackGroup group, int[] tracks, BandwidthMeter bandwidthMeter, long minDurationForQualityIncreaseMs, long maxDurationForQualityDecreaseMs, long minDurationToRetainAfterDiscardMs, ImmutableList effectiveBitrates) {
      super(group, tracks);
      Clock clock = SystemClockSource.DEFAULT;
      // The retain-after-discard duration is raised to at least the quality-increase duration,
      // with a logged warning.
      if (minDurationToRetainAfterDiscardMs < minDurationForQualityIncreaseMs) {
         Logger.warnDurationAdjusted();
         minDurationToRetainAfterDiscardMs = minDurationForQualityIncreaseMs;
      }

      this.bandwidthMeter = bandwidthMeter;
      // Durations arrive in milliseconds and are stored in microseconds, the unit of the buffered
      // and chunk times used below.
      this.minDurationForQualityIncreaseUs = minDurationForQualityIncreaseMs * 1000L;
      this.maxDurationForQualityDecreaseUs = maxDurationForQualityDecreaseMs * 1000L;
      this.minDurationToRetainAfterDiscardUs = minDurationToRetainAfterDiscardMs * 1000L;
      this.maxVideoWidth = 1279;
      this.maxVideoHeight = 719;
      this.bandwidthFraction = 0.7F;
      this.durationFraction = 0.75F;
      this.effectiveBitrates = ImmutableList.l(effectiveBitrates);
      this.clock = clock;
      this.playbackSpeed = 1.0F;
      // Reason 0 marks that updateSelectedTrack has not run yet; its first call adopts the ideal
      // track outright.
      this.selectionReason = 0;
      // The code uses Long.MIN_VALUE + 1 to mean no time; here it forces the first
      // evaluateQueueSize call to evaluate instead of returning early.
      this.lastUpdateTimeMs = -9223372036854775807L;
   }

   /**
    * Appends to each non-null list a QualityPoint that pairs the sum of all sizes with the size at
    * that list's position; e.g. sizes {300, 700} give (1000, 300) to list 0 and (1000, 700) to
    * list 1.
    */
   public static void notifyChunkSizes(ArrayList lists, long[] sizes) {
      long total = 0L;
      int index = 0;

      for (int i = 0; i < sizes.length; ++i) {
         total += sizes[i];
      }

      for (; index < lists.size(); ++index) {
         ArrayHeaderValues values = (ArrayHeaderValuesBuilder) lists.get(index);
         if (values != null) {
            values.add(new QualityPoint(total, sizes[index]));
         }
      }
   }

   /**
    * Duration of the last queued chunk, or the Long.MIN_VALUE + 1 marker when the queue is empty
    * or either end time is that marker.
    */
   public static long getFinalChunkDurationUs(List queue) {
      if (!queue.isEmpty()) {
         ChunkBase chunk = (QueuedChunk) ListUtils.getLast(queue);
         long startTimeUs = chunk.startTimeUs;
         if (startTimeUs != -9223372036854775807L) {
            long endTimeUs = chunk.endTimeUs;
            if (endTimeUs != -9223372036854775807L) {
               return endTimeUs - startTimeUs;
            }
         }
      }

      return -9223372036854775807L;
   }

   @Override
   public final void updateSelectedTrack(long playbackPositionUs, long bufferedDurationUs, long availableDurationUs, List queue, MediaChunk[] chunks) {
      this.clock.getClass();
      long nowMs = SystemClock.elapsedRealtime();
      int selected = this.selectedIndex;
      long chunkDurationUs;
      // The chunk duration comes from the selected track's chunk iterator if it has another chunk,
      // else from the first iterator that does, else from the last queued chunk.
      if (selected >= chunks.length || !chunks[selected].next()) {
         int length = chunks.length;
         int i = 0;

         while (true) {
            if (i >= length) {
               chunkDurationUs = getFinalChunkDurationUs(queue);
               break;
            }

            MediaChunk chunk = chunks[i];
            if (chunk.next()) {
               chunkDurationUs = chunk.getEndTimeUs() - chunk.getStartTimeUs();
               break;
            }

            ++i;
         }
      } else {
         MediaChunk chunk = chunks[this.selectedIndex];
         chunkDurationUs = chunk.getEndTimeUs() - chunk.getStartTimeUs();
      }

      int reason = this.selectionReason;
      // First update: there is no hysteresis, so the ideal index is taken directly and the reason
      // becomes 1.
      if (reason == 0) {
         this.selectionReason = 1;
         this.selectedIndex = this.determineIdealIndex(nowMs);
         return;
      }

      int previousIndex = this.selectedIndex;
      int queueIndex;
      // When the last queued chunk's format belongs to this group, that track and that chunk's
      // selection reason count as current; otherwise the stored index and reason stand.
      if (queue.isEmpty()) {
         queueIndex = -1;
      } else {
         queueIndex = this.indexOf(((QueuedChunk) ListUtils.getLast(queue)).format);
      }

      if (queueIndex != -1) {
         reason = ((QueuedChunk) ListUtils.getLast(queue)).trackSelectionReason;
         previousIndex = queueIndex;
      }

      int idealIndex = this.determineIdealIndex(nowMs);
      // Hysteresis applies only while the current track is not blacklisted; a blacklisted track is
      // left at once.
      if (idealIndex != previousIndex && !this.isBlacklisted(previousIndex, nowMs)) {
         Format currentFormat = this.formats[previousIndex];
         Format idealFormat = this.formats[idealIndex];
         long minDurationUs = this.minDurationForQualityIncreaseUs;
         // The increase threshold is minDurationForQualityIncreaseUs, capped at 0.75 of the
         // available duration less one chunk when that is known; e.g. a 10 s minimum, 8 s
         // available and 2 s chunks give min(4.5 s, 10 s) = 4.5 s of buffer needed to switch up.
         long increaseThresholdUs = availableDurationUs != -9223372036854775807L
               ? Math.min((long) ((chunkDurationUs != -9223372036854775807L ? availableDurationUs - chunkDurationUs : availableDurationUs) * this.durationFraction), minDurationUs)
               : minDurationUs;
         int idealBitrate = idealFormat.bitrate;
         int currentBitrate = currentFormat.bitrate;
         // keep the current track when the buffer doesn't justify the switch
         if (idealBitrate > currentBitrate && bufferedDurationUs < increaseThresholdUs || idealBitrate < currentBitrate && bufferedDurationUs >= this.maxDurationForQualityDecreaseUs) {
            idealIndex = previousIndex;
         }
      }

      // Reason 3 records an adaptive switch; otherwise the inherited reason is kept.
      this.selectionReason = idealIndex != previousIndex ? 3 : reason;
      this.selectedIndex = idealIndex;
   }

   @Override
   public final int getSelectedIndex() {
      return this.selectedIndex;
   }

   @Override
   public final void reset() {
      // Clearing both the timestamp and the last chunk makes the next evaluateQueueSize call
      // evaluate.
      this.lastUpdateTimeMs = -9223372036854775807L;
      this.lastChunk = null;
   }

   @Override
   public final void onDiscontinuity() {
      // Only the last chunk is cleared, so a non-empty queue is evaluated on the next call even
      // inside the one-second window.
      this.lastChunk = null;
   }

   @Override
   public final int getSelectionReason() {
      return this.selectionReason;
   }

   @Override
   public final void setPlaybackSpeed(float playbackSpeed) {
      // Speed divides the allocated bandwidth and is passed to MathUtils.scaleLong for buffer
      // times.
      this.playbackSpeed = playbackSpeed;
   }

   @Override
   public final Object getSelectionData() {
      return null;
   }

   @Override
   public final int evaluateQueueSize(List queue, long playbackPositionUs) {
      this.clock.getClass();
      long nowMs = SystemClock.elapsedRealtime();
      long lastUpdateTimeMs = this.lastUpdateTimeMs;
      // Re-evaluation is skipped, and the whole queue kept, if less than 1000 ms has passed and
      // the last queued chunk is unchanged or the queue is empty.
      if (lastUpdateTimeMs != -9223372036854775807L && nowMs - lastUpdateTimeMs < 1000L && (queue.isEmpty() || ((QueuedChunk) ListUtils.getLast(queue)).equals(this.lastChunk))) {
         return queue.size();
      } else {
         this.lastUpdateTimeMs = nowMs;
         this.lastChunk = queue.isEmpty() ? null : (QueuedChunk) ListUtils.getLast(queue);
         if (queue.isEmpty()) {
            return 0;
         } else {
            int size = queue.size();
            // Speed-adjusted time from the playback position to the start of the last chunk; if
            // even this is below the retain minimum, nothing is discarded.
            long lastBufferedUs = MathUtils.scaleLong(((QueuedChunk) queue.get(size - 1)).startTimeUs - playbackPositionUs, this.playbackSpeed);
            long minRetainUs = this.minDurationToRetainAfterDiscardUs;
            if (lastBufferedUs >= minRetainUs) {
               getFinalChunkDurationUs(queue);
               int idealIndex = this.determineIdealIndex(nowMs);
               Format idealFormat = this.formats[idealIndex];

               // Returns the index of the first chunk that starts at least the retain minimum
               // ahead, has a lower bitrate and lower height than the ideal format, and has known
               // dimensions within the limits; that chunk and every later one are to be dropped.
               // If no chunk qualifies, the full size is kept.
               for (int i = 0; i < size; ++i) {
                  ChunkBase chunk = (QueuedChunk) queue.get(i);
                  Format format = chunk.format;
                  if (MathUtils.scaleLong(chunk.startTimeUs - playbackPositionUs, this.playbackSpeed) >= minRetainUs && format.bitrate < idealFormat.bitrate) {
                     int height = format.height;
                     if (height != -1 && height <= this.maxVideoHeight) {
                        int width = format.width;
                        if (width != -1 && width <= this.maxVideoWidth && height < idealFormat.height) {
                           return i;
                        }
                     }
                  }
               }
            }

            return size;
         }
      }
   }

   public final int determineIdealIndex(long nowMs) {
      DefaultBandwidthMeter meter = (DefaultBandwidthMeter) this.bandwidthMeter;
      long bitrateEstimate;
      // The estimate is read while holding the meter's monitor.
      synchronized (meter) {
         bitrateEstimate = meter.bitrateEstimate;
      }

      long effectiveBitrate = (long) (bitrateEstimate * this.bandwidthFraction);
      // e.g. an estimate of 5,000,000 gives 3,500,000 effective, then 1,750,000 at speed 2.
      long allocatedBandwidth = (long) (effectiveBitrate / this.playbackSpeed);
      if (!this.effectiveBitrates.isEmpty()) {
         int index;
         // Stops at the first checkpoint whose total reaches the allocation, but never past the
         // last one, so the pair (index - 1, index) brackets the value or is the final segment,
         // which is extrapolated.
         for (index = 1; index < this.effectiveBitrates.size() - 1 && ((QualityPoint) this.effectiveBitrates.get(index)).totalBandwidth < allocatedBandwidth; index++) {
         }

         // interpolate between the two surrounding checkpoints
         QualityPoint previous = (QualityPoint) this.effectiveBitrates.get(index - 1);
         QualityPoint next = (QualityPoint) this.effectiveBitrates.get(index);
         long previousTotal = previous.totalBandwidth;
         // e.g. checkpoints (1000, 800) and (2000, 1500) with 1500 allocated give a fraction of
         // 0.5 and a result of 800 + 350 = 1150.
         float fraction = (float) (allocatedBandwidth - previousTotal) / (next.totalBandwidth - previousTotal);
         long previousAllocated = previous.allocatedBandwidth;
         allocatedBandwidth = previousAllocated + (long) (fraction * (next.allocatedBandwidth - previousAllocated));
      }

      int lowestIndex = 0;
      // Returns the first non-blacklisted format, in formats order, whose bitrate fits; if none
      // fits, the last non-blacklisted index, or 0 when every track is blacklisted. A nowMs of
      // Long.MIN_VALUE skips the blacklist check.
      for (int i = 0; i < this.length; i++) {
         if (nowMs == Long.MIN_VALUE || !this.isBlacklisted(i, nowMs)) {
            if (this.formats[i].bitrate <= allocatedBandwidth) {
               return i;
            }

            lowestIndex = i;
         }
      }

      return lowestIndex;
   }
}

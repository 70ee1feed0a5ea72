/*
 * Wraps another media source and exposes only the span between a start and an end position, in
 * microseconds, of its first window. Each period the inner source creates is wrapped in a
 * ClippingMediaPeriod and kept in enabledPeriods, so recalculated bounds can be pushed to it
 * later. On each inner timeline refresh, updateClippingProperties recomputes or keeps the adjusted
 * bounds, builds a ClippingTimeline and publishes it. A construction failure is stored in
 * clippingError, given to every live period and rethrown from maybeThrowSourceInfoRefreshError
 * until releaseSourceInternal clears it.
 */
package unnamed;

import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId;

import com.google.android.exoplayer2.source.ClippingMediaPeriod;

import com.google.android.exoplayer2.source.ClippingMediaSource$IllegalClippingException;

import java.util.ArrayList;

public final class ClippingSource extends BaseMediaSource {
  /**
   * Requested bounds relative to the window; an endUs of Long.MIN_VALUE is carried through
   * unchanged rather than offset.
   */
  public final long startUs;
  public final long endUs;
  public final boolean enableInitialDiscontinuity;
  public final boolean allowDynamicClipping;
  public final boolean relativeToDefaultPosition;
  public final ArrayList<ClippingMediaPeriod> enabledPeriods;
  public final TimelineWindow window;

  /**
   * Bounds in the inner period's time, handed to new periods in createPeriod; they stay zero until
   * the first refresh.
   */
  public long adjustedStartUs;
  public long adjustedEndUs;

  public ClippingTimeline clippingTimeline;
  public ClippingMediaSource$IllegalClippingException clippingError;

  public ClippingSource(
      MediaSource3 mediaSource,
      long startPositionUs,
      long endPositionUs,
      boolean enableInitialDiscontinuity,
      boolean allowDynamicClipping,
      boolean relativeToDefaultPosition) {
    super(mediaSource);
    mediaSource.getClass();
    // Only the start is validated here; the end is checked when ClippingTimeline is built.
    ViewFinder.checkArgument(startPositionUs >= 0);
    this.startUs = startPositionUs;
    this.endUs = endPositionUs;
    this.enableInitialDiscontinuity = enableInitialDiscontinuity;
    this.allowDynamicClipping = allowDynamicClipping;
    this.relativeToDefaultPosition = relativeToDefaultPosition;
    enabledPeriods = new ArrayList<>();
    window = new TimelineWindow();
  }

  @Override
  public final MediaPeriod createPeriod(MediaPeriodId id, Allocator allocator, long startPositionUs) {
    MediaPeriod period = mediaSource.createPeriod(id, allocator, startPositionUs);
    // A new period takes the adjusted bounds current at creation, and later refreshes change them
    // only through the loop in updateClippingProperties.
    long startUs = adjustedStartUs;
    long endUs = adjustedEndUs;
    boolean enableInitialDiscontinuity = this.enableInitialDiscontinuity;
    ClippingMediaPeriod mediaPeriod =
        new ClippingMediaPeriod(period, enableInitialDiscontinuity, startUs, endUs);
    enabledPeriods.add(mediaPeriod);
    return mediaPeriod;
  }

  @Override
  public final void onSourceInfoRefreshed(Timeline timeline) {
    // Once an error is recorded, further refreshes are ignored until releaseSourceInternal clears
    // it.
    if (clippingError != null) {
      return;
    }
    updateClippingProperties(timeline);
  }

  public final void updateClippingProperties(Timeline timeline) {
    TimelineWindow window = this.window;
    timeline.getWindowAt(0, window);
    long windowDefaultPositionUs = window.positionInFirstPeriodUs;
    ClippingTimeline previousClippingTimeline = this.clippingTimeline;
    ArrayList periods = this.enabledPeriods;
    long endUs = this.endUs;
    ClippingTimeline newClippingTimeline;
    long newEndUs;
    long newStartUs;
    // Recomputes when there is no timeline yet, no live periods, or dynamic clipping is allowed;
    // otherwise live periods keep their bounds and only the timeline's window-relative values are
    // rederived.
    if (previousClippingTimeline == null || periods.isEmpty() || this.allowDynamicClipping) {
      boolean relativeToDefaultPosition = this.relativeToDefaultPosition;
      newStartUs = this.startUs;
      // Example: startUs 1_000_000, endUs 5_000_000, defaultPositionUs 2_000_000 and
      // positionInFirstPeriodUs 500_000 give 3_000_000 and 7_000_000 here, then adjusted bounds of
      // 3_500_000 and 7_500_000.
      if (relativeToDefaultPosition) {
        long windowStartPositionUs = window.defaultPositionUs;
        newStartUs += windowStartPositionUs;
        newEndUs = windowStartPositionUs + endUs;
      } else {
        newEndUs = endUs;
      }
      this.adjustedStartUs = windowDefaultPositionUs + newStartUs;
      this.adjustedEndUs = endUs != Long.MIN_VALUE ? windowDefaultPositionUs + newEndUs : Long.MIN_VALUE;
      int size = periods.size();
      // Updates every live period in place so that it clips to the new bounds.
      for (int i = 0; i < size; i++) {
        ClippingMediaPeriod period = (ClippingMediaPeriod) periods.get(i);
        long periodStartUs = adjustedStartUs;
        long periodEndUs = adjustedEndUs;
        period.startUs = periodStartUs;
        period.endUs = periodEndUs;
      }
    } else {
      // Reverses the offset: adjustedStartUs 3_500_000 with positionInFirstPeriodUs now 800_000
      // gives a window-relative start of 2_700_000.
      newStartUs = adjustedStartUs - windowDefaultPositionUs;
      newEndUs = endUs != Long.MIN_VALUE ? adjustedEndUs - windowDefaultPositionUs : Long.MIN_VALUE;
    }
    try {
      newClippingTimeline = new ClippingTimeline(timeline, newStartUs, newEndUs);
      this.clippingTimeline = newClippingTimeline;
    } catch (ClippingMediaSource$IllegalClippingException e) {
      // Periods get the same error, and no timeline is published for this refresh.
      clippingError = e;
      for (int i = 0; i < periods.size(); i++) {
        ((ClippingMediaPeriod) periods.get(i)).clippingError = clippingError;
      }
      return;
    }
    refreshSourceInfo(clippingTimeline);
  }

  @Override
  public final void maybeThrowSourceInfoRefreshError() {
    ClippingMediaSource$IllegalClippingException error = this.clippingError;
    if (error != null) {
      // The clipping error is a checked exception that this method does not declare.
      throw ClippingSource.<RuntimeException>sneakyThrow(error);
    }
    super.maybeThrowSourceInfoRefreshError();
  }

  @Override
  public final void releasePeriod(MediaPeriod mediaPeriod) {
    ArrayList periods = this.enabledPeriods;
    // checkState fails if the period was not created here or has already been released.
    ViewFinder.checkState(periods.remove(mediaPeriod));
    // The inner source gets back the period it created, not the wrapper.
    MediaPeriod mediaPeriod2 = ((ClippingMediaPeriod) mediaPeriod).mediaPeriod;
    this.mediaSource.releasePeriod(mediaPeriod2);
    // With fixed clipping, losing the last period allows the bounds to be recomputed from the
    // wrapped inner timeline; getClass() throws if no clipping timeline exists yet.
    if (periods.isEmpty() && !allowDynamicClipping) {
      ForwardingTimeline forwardingTimeline = this.clippingTimeline;
      forwardingTimeline.getClass();
      updateClippingProperties(forwardingTimeline.timeline);
    }
  }

  @Override
  public final void releaseSourceInternal() {
    super.releaseSourceInternal();
    // Clearing both lets a later preparation accept refreshes again and recompute the bounds from
    // scratch.
    clippingError = null;
    clippingTimeline = null;
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}

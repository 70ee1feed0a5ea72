package unnamed;

/** Tracks the window index and start of a media period across timeline changes. */
public final class MediaPeriodTracker {
    public final PlaybackWindowInfo windowHolder;
    public final String uid;
    public boolean isPrepared;
    public boolean isLoading;
    /** The start event, kept only when it belongs to an ad. */
    public EventTime startExtra;
    public int startStatus;
    /** Start time of the period, or -1 if unknown. */
    public long startPositionUs;

    /**
     * The start position is -1 when no event is given. The event itself is kept only for ads, so
     * startExtra stays null for content periods.
     */
    public MediaPeriodTracker(PlaybackWindowInfo mediaPeriodInfo, String uid, int windowIndex, EventTime eventTime) {
        this.windowHolder = mediaPeriodInfo;
        this.uid = uid;
        this.startStatus = windowIndex;
        this.startPositionUs = eventTime == null ? -1L : eventTime.timeUs;

        if (eventTime != null && eventTime.isAd()) {
            this.startExtra = eventTime;
        }
    }

    /**
     * Returns whether the given status lies after the start of this media period.
     *
     * @param status The current playback status.
     */
    public final boolean matchesRequest(SessionSnapshot status) {
        // Without a period id in the status, only the window index decides: the same window gives
        // false, any other window gives true.
        PeriodId newStatus = status.startExtra;
        if (newStatus == null) {
            if (this.startStatus == status.startStatus) {
                return false;
            }
        } else {
            long mediaTimeMs = this.startPositionUs;
            // An unknown start time never counts as passed.
            if (mediaTimeMs == -1L) {
                return false;
            }
            // A strictly later time returns true before any period or ad comparison.
            if (newStatus.timeUs > mediaTimeMs) {
                return true;
            }
            // Without a stored ad start, an equal or earlier time is not after it.
            if (this.startExtra == null) {
                return false;
            }
            int newPeriodIndex = status.timeline.getIndexOfPeriod(newStatus.periodUid);
            int oldPeriodIndex = status.timeline.getIndexOfPeriod(this.startExtra.periodUid);
            // Ties are broken by period index, then by ad position.
            if (newStatus.timeUs < this.startExtra.timeUs || newPeriodIndex < oldPeriodIndex) {
                return false;
            }
            if (newPeriodIndex > oldPeriodIndex) {
                return true;
            }
            // In the same period, an ad is after only if its group index is greater or, in the
            // same group, its index in the group is greater.
            if (newStatus.isAd()) {
                int newlyReadAdGroupIndex = newStatus.adGroupIndex;
                int newlyReadAdIndexInAdGroup = newStatus.adIndexInAdGroup;
                int oldReadingAdGroupIndex = this.startExtra.adGroupIndex;
                if (newlyReadAdGroupIndex != oldReadingAdGroupIndex) {
                    return newlyReadAdGroupIndex > oldReadingAdGroupIndex;
                }
                int oldReadingAdIndexInAdGroup = this.startExtra.adIndexInAdGroup;
                return newlyReadAdIndexInAdGroup > oldReadingAdIndexInAdGroup;
            }

            // Content is after the stored ad when no ad group follows (-1) or the next group is
            // beyond the stored one. For example, next group 2 against stored group 1 gives true.
            int nextAdGroupIndex = newStatus.nextAdGroupIndex;
            return nextAdGroupIndex == -1 || nextAdGroupIndex > this.startExtra.adGroupIndex;
        }
        return true;
    }

    /**
     * Maps the window index of this media period to the new timeline.
     *
     * @param oldTimeline The previous timeline.
     * @param newTimeline The new timeline.
     * @return Whether the window and the start period still exist in the new timeline.
     */
    public final boolean updateForTimeline(Timeline oldTimeline, Timeline newTimeline) {
        int newWindowIndex = -1;
        // A window still in the old timeline is mapped through the first of its periods whose uid
        // survives in the new timeline.
        int periodIndex = this.startStatus;
        if (periodIndex < oldTimeline.getWindowCount()) {
            TimelineWindow window = this.windowHolder.window;
            oldTimeline.getWindowAt(periodIndex, window);
            for (int i = window.firstPeriodIndex; i <= window.lastPeriodIndex; i++) {
                Object uid = oldTimeline.getUidOfPeriod(i);
                int newPeriodIndex = newTimeline.getIndexOfPeriod(uid);
                if (newPeriodIndex != -1) {
                    newWindowIndex = newTimeline
                            .getPeriod(newPeriodIndex, this.windowHolder.period, false)
                            .windowIndex;
                    break;
                }
            }
        } else if (periodIndex < newTimeline.getWindowCount()) {
            newWindowIndex = periodIndex;
        }
        this.startStatus = newWindowIndex;

        // -1 means the window is gone. An ad start also needs its period to remain in the new
        // timeline.
        return newWindowIndex != -1
                && (this.startExtra == null || newTimeline.getIndexOfPeriod(this.startExtra.periodUid) != -1);
    }
}

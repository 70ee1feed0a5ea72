/*
 * Models an ordered list of windows, each covering a run of periods from firstPeriodIndex to
 * lastPeriodIndex. Subclasses supply the counts and the lookups; this base derives traversal,
 * period stepping, position lookup, equality and hashing from them. Lookups fill caller-supplied
 * Window and Period objects, so one pair can be reused across calls. The traversal methods take a
 * mode: 0 stops at the ends, 1 stays on the same window, 2 wraps around, and any other value
 * throws.
 */
package unnamed;

import android.util.Pair;

public abstract class Timeline implements Bundleable {
    public static final EmptyTimeline EMPTY = new EmptyTimeline();

    static {
        int sdkInt = android.os.Build.VERSION.SDK_INT;
        Integer.toString(0, 36);
        Integer.toString(1, 36);
        Integer.toString(2, 36);
    }

    /**
     * An empty timeline has no first window, so this returns -1. This default ignores the flag.
     */
    public int getFirstWindowIndex(boolean z) {
        if (isEmpty()) {
            return -1;
        }
        return 0;
    }

    public abstract int getIndexOfPeriod(Object obj);

    /**
     * As with the first index, the flag is ignored here. Three windows give 2, and an empty
     * timeline gives -1.
     */
    public int getLastWindowIndex(boolean z) {
        if (isEmpty()) {
            return -1;
        }
        return getWindowCount() - 1;
    }

    /**
     * Finds the window that owns period i. If i is that window's last period, it moves to the next
     * window by mode and returns that window's first period. Example: windows covering periods 0–1
     * and 2–4; i=1 gives 2; i=4 gives -1 in mode 0 and 0 in mode 2.
     */
    public final int getNextPeriodIndex(int i, Period period, TimelineWindow window, int i2, boolean z) {
        int i3 = getPeriod(i, period, false).windowIndex;
        if (getWindow(i3, window, 0L).lastPeriodIndex == i) {
            int nextWindowIndex = getNextWindowIndex(i3, i2, z);
            if (nextWindowIndex == -1) {
                return -1;
            }
            return getWindow(nextWindowIndex, window, 0L).firstPeriodIndex;
        }
        return i + 1;
    }

    /**
     * Example with 3 windows and i=2: mode 0 gives -1, mode 1 gives 2, mode 2 gives 0.
     */
    public int getNextWindowIndex(int i, int i2, boolean z) {
        if (i2 == 0) {
            if (i == getLastWindowIndex(z)) {
                return -1;
            }
            return i + 1;
        }
        if (i2 != 1) {
            if (i2 == 2) {
                return i == getLastWindowIndex(z) ? getFirstWindowIndex(z) : i + 1;
            }
            throw new IllegalStateException();
        }
        return i;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two timelines are equal when their counts, every window, every period (read with the flag
        // true), and the mode-0 traversal order all match.
        if (this != obj) {
            if (!(obj instanceof Timeline)) {
                return false;
            }
            Timeline personRecord = (Timeline) obj;
            if (personRecord.getWindowCount() != getWindowCount() || personRecord.getPeriodCount() != getPeriodCount()) {
                return false;
            }
            TimelineWindow window2 = new TimelineWindow();
            Period period = new Period();
            TimelineWindow window22 = new TimelineWindow();
            Period period2 = new Period();
            for (int i = 0; i < getWindowCount(); i++) {
                if (!getWindow(i, window2, 0L).equals(personRecord.getWindow(i, window22, 0L))) {
                    return false;
                }
            }
            for (int i2 = 0; i2 < getPeriodCount(); i2++) {
                if (!getPeriod(i2, period, true).equals(personRecord.getPeriod(i2, period2, true))) {
                    return false;
                }
            }
            int firstWindowIndex = getFirstWindowIndex(true);
            if (firstWindowIndex != personRecord.getFirstWindowIndex(true)) {
                return false;
            }
            int lastWindowIndex = getLastWindowIndex(true);
            if (lastWindowIndex != personRecord.getLastWindowIndex(true)) {
                return false;
            }
            // Compares each mode-0 step from first to last. An empty timeline has both ends at -1,
            // so the loop is skipped.
            while (firstWindowIndex != lastWindowIndex) {
                int nextWindowIndex = getNextWindowIndex(firstWindowIndex, 0, true);
                if (nextWindowIndex != personRecord.getNextWindowIndex(firstWindowIndex, 0, true)) {
                    return false;
                }
                firstWindowIndex = nextWindowIndex;
            }
        }
        return true;
    }

    public abstract Period getPeriod(int i, Period period, boolean z);

    public Period getPeriodByUid(Object obj, Period period) {
        return getPeriod(getIndexOfPeriod(obj), period, true);
    }

    public abstract int getPeriodCount();

    @Override
    public final int hashCode() {
        // Hashes the same parts that equals compares, in the same order, so equal timelines give
        // equal hashes. The seed is 217 plus the window count.
        TimelineWindow window2 = new TimelineWindow();
        Period period = new Period();
        int windowCount = getWindowCount() + 217;
        for (int i = 0; i < getWindowCount(); i++) {
            windowCount = getWindow(i, window2, 0L).hashCode() + (windowCount * 31);
        }
        int periodCount = getPeriodCount() + (windowCount * 31);
        for (int i2 = 0; i2 < getPeriodCount(); i2++) {
            periodCount = getPeriod(i2, period, true).hashCode() + (periodCount * 31);
        }
        int firstWindowIndex = getFirstWindowIndex(true);
        // Ends when mode 0 returns -1 past the last window. An empty timeline adds nothing here.
        while (firstWindowIndex != -1) {
            periodCount = firstWindowIndex + (periodCount * 31);
            firstWindowIndex = getNextWindowIndex(firstWindowIndex, 0, true);
        }
        return periodCount;
    }

    /**
     * The getClass call throws a NullPointerException when the position could not be resolved, so
     * this variant never returns null.
     */
    public final Pair getPeriodPositionUs(TimelineWindow window2, Period period, int i, long j) {
        Pair<Object, Long> periodPosition = getPeriodPosition(window2, period, i, j, 0L);
        periodPosition.getClass();
        return periodPosition;
    }

    /**
     * Checks that i is in [0, windowCount), then loads window i, passing j2 through. When j is the
     * special value checked below, the window's default position is used. If that is the same
     * special value, the method returns null.
     */
    public final Pair<Object, Long> getPeriodPosition(TimelineWindow window2, Period period, int i, long j, long j2) {
        com.google.android.exoplayer2.util.Assertions.checkIndex(i, 0, getWindowCount());
        getWindow(i, window2, j2);
        if (j == -9223372036854775807L) {
            j = window2.defaultPositionUs;
            if (j == -9223372036854775807L) {
                return null;
            }
        }
        int i2 = window2.firstPeriodIndex;
        getPeriod(i2, period, false);
        // Steps forward while the next period starts at or before j, stopping at an exact match or
        // at the window's last period. Example: periods starting at 0 and 5000 with j=7000 pick
        // the second one.
        while (i2 < window2.lastPeriodIndex && period.positionInWindowUs != j) {
            int i3 = i2 + 1;
            if (getPeriod(i3, period, false).positionInWindowUs > j) {
                break;
            }
            i2 = i3;
        }
        // The period is read again with the flag true before its uid is taken; the scan above used
        // false.
        getPeriod(i2, period, true);
        long j3 = j - period.positionInWindowUs;
        long j4 = period.durationUs;
        if (j4 != -9223372036854775807L) {
            // The offset is capped at duration minus 1 when the duration is known, then floored at
            // 0. Example: offset 2000 with duration 1500 gives 1499.
            j3 = Math.min(j3, j4 - 1);
        }
        long max = Math.max(0L, j3);
        Object obj = period.uid;
        obj.getClass();
        return Pair.create(obj, Long.valueOf(max));
    }

    /**
     * Mirrors getNextWindowIndex: in mode 0, -1 before the first window; in mode 2 the first wraps
     * to the last.
     */
    public int getPreviousWindowIndex(int i, int i2, boolean z) {
        if (i2 == 0) {
            if (i == getFirstWindowIndex(z)) {
                return -1;
            }
            return i - 1;
        }
        if (i2 != 1) {
            if (i2 == 2) {
                return i == getFirstWindowIndex(z) ? getLastWindowIndex(z) : i - 1;
            }
            throw new IllegalStateException();
        }
        return i;
    }

    public abstract Object getUidOfPeriod(int i);

    /**
     * Implementations must fill the window passed in, because getPeriodPosition and getWindowAt
     * ignore the return value and read the argument.
     */
    public abstract TimelineWindow getWindow(int i, TimelineWindow window2, long j);

    /**
     * The result is only written into the window argument, which the caller reads afterwards.
     */
    public final void getWindowAt(int i, TimelineWindow window2) {
        getWindow(i, window2, 0L);
    }

    public abstract int getWindowCount();

    /**
     * Depends only on the window count; the period count is not checked.
     */
    public final boolean isEmpty() {
        return getWindowCount() == 0;
    }
}

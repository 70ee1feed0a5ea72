/*
 * Holds a timeline period's identity, window index, duration, offset in its window, ad playback
 * state and placeholder flag as public mutable fields. set overwrites all seven fields and returns
 * the same instance, so calls can be chained and one Period reused. equals and hashCode both use
 * exactly those seven fields.
 */
package unnamed;

import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import java.util.Objects;

/**
 * One period of a timeline (the app's copy of ExoPlayer's Timeline.Period): the window it belongs
 * to, its duration and its start within that window, in microseconds.
 */
public final class Period implements Bundleable {
    /**
     * Integer.toString(n, 36) yields the strings "0" to "4", which serve as short bundle keys.
     */
    public static final String KEY_WINDOW_INDEX = Integer.toString(0, 36);
    public static final String KEY_DURATION_US = Integer.toString(1, 36);
    public static final String KEY_POSITION_IN_WINDOW_US = Integer.toString(2, 36);
    public static final String KEY_IS_PLACEHOLDER = Integer.toString(3, 36);
    public static final String KEY_STATE_BUNDLE = Integer.toString(4, 36);

    public Object id;
    public Object uid;
    public int windowIndex;
    public long durationUs;
    public long positionInWindowUs;
    /**
     * A new Period starts with NONE rather than null, but set can store null, and equals and
     * hashCode both handle that.
     */
    public AdPlaybackState adPlaybackState = AdPlaybackState.NONE;
    public boolean isPlaceholder;

    public final Period set(Object id, Object uid, int windowIndex, long durationUs, long positionInWindowUs,
                            AdPlaybackState adPlaybackState, boolean isPlaceholder) {
        this.id = id;
        this.uid = uid;
        this.windowIndex = windowIndex;
        this.durationUs = durationUs;
        this.positionInWindowUs = positionInWindowUs;
        this.adPlaybackState = adPlaybackState;
        this.isPlaceholder = isPlaceholder;
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing exact classes rather than using instanceof keeps equality symmetric; null or
        // any other type is never equal.
        if (obj == null || !Period.class.equals(obj.getClass())) {
            return false;
        }
        Period that = (Period) obj;
        return Objects.equals(this.id, that.id) && Objects.equals(this.uid, that.uid)
                && this.windowIndex == that.windowIndex && this.durationUs == that.durationUs
                && this.positionInWindowUs == that.positionInWindowUs && this.isPlaceholder == that.isPlaceholder
                && Objects.equals(this.adPlaybackState, that.adPlaybackState);
    }

    @Override
    public final int hashCode() {
        int result = 217 + (this.id == null ? 0 : this.id.hashCode());
        result = 31 * result + (this.uid == null ? 0 : this.uid.hashCode());
        result = 31 * result + this.windowIndex;
        // Folds the long into an int by XORing its high half into its low half. For example,
        // durationUs 2^32 + 5 becomes (2^32 + 5) ^ 1 = 2^32 + 4, whose low 32 bits give 4.
        result = 31 * result + (int) (this.durationUs ^ (this.durationUs >>> 32));
        result = 31 * result + (int) (this.positionInWindowUs ^ (this.positionInWindowUs >>> 32));
        result = 31 * result + (this.isPlaceholder ? 1 : 0);
        return 31 * result + (this.adPlaybackState == null ? 0 : this.adPlaybackState.hashCode());
    }
}

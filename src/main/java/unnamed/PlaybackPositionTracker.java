package unnamed;

import android.content.SharedPreferences;
import android.os.SystemClock;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.util.Clock;

/**
 * Tracks a playback position against the system clock, or stores a long value in shared
 * preferences, depending on the constructor used.
 */
public final class PlaybackPositionTracker implements PlaybackParametersHolder {

  public final Object player;

  public long localPosition;
  public boolean running;
  public long anchorTime;
  public Object backing;

  /**
   * Preferences mode: player holds the prefs key, and running and anchorTime act as a cached flag
   * and value.
   */
  public PlaybackPositionTracker(SharedPrefsHolder prefsHolder, String sharedPrefsKey, long defaultPosition) {
    backing = prefsHolder;
    com.google.android.gms.common.internal.Preconditions.checkNotEmpty(sharedPrefsKey);
    player = sharedPrefsKey;
    localPosition = defaultPosition;
  }

  /**
   * Clock mode: backing holds the PlaybackParameters.
   */
  public PlaybackPositionTracker(Clock playbackClock) {
    player = playbackClock;
    backing = PlaybackParameters.DEFAULT;
  }

  /** Sets the position, re-anchoring it to the current time if running. */
  public void seekTo(long position) {
    localPosition = position;
    if (running) {
      // Re-anchoring keeps time that passed before the seek from being added on top of the new
      // position.
      anchorTime = SystemClock.elapsedRealtime();
    }
  }

  /** Starts advancing the position with elapsed time. */
  public void start() {
    if (!running) {
      anchorTime = SystemClock.elapsedRealtime();
      running = true;
    }
  }

  /**
   * Returns the playback position, advanced by the time elapsed since the anchor and scaled by
   * the playback parameters if running.
   */
  @Override
  public long getPosition() {
    long tentativePosition = localPosition;
    if (running) {
      long timeDelta = SystemClock.elapsedRealtime() - anchorTime;
      // At normal speed the elapsed time is converted by scaleDuration; at any other speed it is
      // multiplied by the rate.
      if (((PlaybackParameters)backing).speed == 1.0f) {
        tentativePosition += com.google.android.exoplayer2.util.Util.msToUs(timeDelta);
      } else {
        tentativePosition += ((PlaybackParameters)backing).getMediaTimeUsForPlayoutTimeMs(timeDelta);
      }
    }
    return tentativePosition;
  }

  /** Returns the stored value, reading it from shared preferences on the first call. */
  public long restorePosition() {
    // Only the first call reads preferences; later calls return the cached value.
    if (!running) {
      running = true;
      // Falls back to the default position given to the constructor when the key is absent.
      anchorTime = ((SharedPrefsHolder)backing).getPrefs().getLong((String)this.player, localPosition);
    }
    return anchorTime;
  }

  /** Writes the value to shared preferences and keeps it in memory. */
  public void persistPosition(long position) {
    SharedPreferences.Editor editor = ((SharedPrefsHolder)backing).getPrefs().edit();
    editor.putLong((String)this.player, position);
    // apply() writes asynchronously; the cached value is updated right away.
    editor.apply();
    anchorTime = position;
  }

  @Override
  public PlaybackParameters getPlaybackParameters() {
    return (PlaybackParameters)backing;
  }

  @Override
  public void setPlaybackParameters(PlaybackParameters playbackParameters) {
    if (running) {
      // Commits the position under the old parameters before they change, so elapsed time is not
      // rescaled.
      seekTo(getPosition());
    }
    backing = playbackParameters;
  }
}

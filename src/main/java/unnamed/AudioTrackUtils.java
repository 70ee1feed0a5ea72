package unnamed;

import android.media.AudioTrack;

/** Applies a preferred output device to an {@link AudioTrack}. */
public abstract class AudioTrackUtils {

  /**
   * Sets the preferred device of the audio track.
   *
   * @param audioTrack The audio track.
   * @param audioDeviceInfo the device to set, or {@code null} to clear the preferred device.
   */
  public static void setPreferredDevice(AudioTrack audioTrack, AudioDeviceInfo audioDeviceInfo) {
    // A null device clears the preference; otherwise its platformDevice is passed on.
    audioTrack.setPreferredDevice(audioDeviceInfo == null ? null : audioDeviceInfo.platformDevice);
  }
}

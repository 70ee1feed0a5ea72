/*
 * Adjusts each track format before handing it to the SampleStore's own adjustFormat. It picks the
 * DRM data, lets a per-scheme map override it, and removes one transport-stream timestamp PRIV
 * frame from the metadata.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.id3.PrivFrame;

import java.util.Map;

public final class DrmAwareFormatMapper extends SampleStore {
  /**
   * When set, this is used instead of each format's own DRM data, before the scheme lookup; null
   * keeps the format's data.
   */
  @Nullable public DrmInitData sessionDrmInitData;
  /**
   * Keyed by scheme type; an entry replaces whichever DRM data was chosen for a format using that
   * scheme.
   */
  public final Map<String, DrmInitData> drmInitDataMap;

  public DrmAwareFormatMapper(
      SampleAllocator allocator,
      MediaParams mediaParams,
      MediaOptions options,
      Map<String, DrmInitData> drmInitDataMap) {
    super(allocator, mediaParams, options);
    this.drmInitDataMap = drmInitDataMap;
  }

  @Override
  public TrackFormat adjustFormat(TrackFormat format) {
    @Nullable DrmInitData drmInitData =
        sessionDrmInitData != null ? sessionDrmInitData : format.drmInitData;
    if (drmInitData != null) {
      @Nullable DrmInitData overridingDrmInitData = drmInitDataMap.get(drmInitData.schemeType);
      if (overridingDrmInitData != null) {
        drmInitData = overridingDrmInitData;
      }
    }
    Metadata metadata = format.metadata;
    if (metadata != null) {
      // Only the first PRIV frame with this owner is removed; any other entries, including later
      // frames with the same owner, stay.
      int drmTrackTimestampIndex = -1;
      for (int i = 0; i < metadata.length(); i++) {
        Metadata.Entry entry = metadata.get(i);
        if (entry instanceof PrivFrame) {
          PrivFrame privFrame = (PrivFrame) entry;
          if ("com.apple.streaming.transportStreamTimestamp".equals(privFrame.owner)) {
            drmTrackTimestampIndex = i;
            break;
          }
        }
      }
      if (drmTrackTimestampIndex != -1) {
        // Removing the only entry leaves null metadata rather than an empty Metadata.
        if (metadata.length() == 1) {
          metadata = null;
        } else {
          Metadata.Entry[] newEntries = new Metadata.Entry[metadata.length() - 1];
          for (int i = 0; i < metadata.length(); i++) {
            if (i != drmTrackTimestampIndex) {
              // Entries after the removed index shift down by one: with a, b, c and the frame at
              // 1, a stays at 0 and c moves to 1.
              newEntries[i < drmTrackTimestampIndex ? i : i - 1] = metadata.get(i);
            }
          }
          metadata = new Metadata(newEntries);
        }
      }
    }
    // This is a reference comparison, so the format is rebuilt only when a different object was
    // chosen; otherwise the original instance is passed on.
    if (drmInitData != format.drmInitData || metadata != format.metadata) {
      TrackFormatBuilder builder = format.buildUpon();
      builder.drmInitData = drmInitData;
      builder.metadata = metadata;
      format = new TrackFormat(builder);
    }
    return super.adjustFormat(format);
  }
}

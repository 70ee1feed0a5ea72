/*
 * Extends a media segment with two flags marking it encrypted or clear; the constructor hands
 * every other argument, including the DRM init data, unchanged to the superclass.
 */
package unnamed;

import com.google.android.exoplayer2.drm.DrmInitData;

public final class DrmTrackFormat extends MediaSegment {
   public final boolean isEncrypted;
   public final boolean isClear;

   public DrmTrackFormat(String url, SegmentInfo info, long duration, int sequence, long startTime, DrmInitData drmInitData, String firstText, String secondText, long offset, long length, boolean flag, boolean encrypted, boolean clear) {
      super(url, info, duration, sequence, startTime, drmInitData, firstText, secondText, offset, length, flag);
      this.isEncrypted = encrypted;
      this.isClear = clear;
   }
}

/*
 * Describes one media item: its id, its clipping settings, an optional URI-based local
 * configuration, live playback settings, media metadata and request metadata. It implements
 * Bundleable, and its bundle keys are the field indices written in base 36. fromUri builds an item
 * with default values for everything except the URI. equals compares all six fields, and hashCode
 * is built from the same fields so that equal items hash alike. EMPTY matches fromUri(null) field
 * for field.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.MediaItem.ClippingConfiguration;
import com.google.android.exoplayer2.MediaItem.ClippingProperties;
import com.google.android.exoplayer2.MediaItem.LiveConfiguration;
import com.google.android.exoplayer2.MediaItem.RequestMetadata;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;
import com.google.common.collect.ImmutableList;

import java.util.Collections;

public final class MediaItemData implements Bundleable {
    /**
     * Shared default item: empty id, default clipping, no local configuration, and the same
     * live-configuration values that fromUri uses.
     */
    public static final MediaItemData EMPTY = new MediaItemData(
            "",
            new ClippingConfiguration.Builder().buildClippingProperties(),
            null,
            new LiveConfiguration(
                    -9223372036854775807L,
                    -9223372036854775807L,
                    -9223372036854775807L,
                    -3.4028235E38F,
                    -3.4028235E38F),
            MediaMetadata.EMPTY,
            RequestMetadata.EMPTY);
    public final LiveConfiguration liveConfiguration;
    public final MediaMetadata mediaMetadata;
    public final String mediaId;
    public final ClippingProperties playlistConfiguration;
    public final RequestMetadata ratingSettings;
    public final MediaItemProperties localConfiguration;

    /**
     * Base 36 keeps keys short. The indices 0 to 5 become the one-character strings "0" to "5".
     */
    public static final String FIELD_INDEX_0 = Integer.toString(0, 36);
    public static final String FIELD_INDEX_1 = Integer.toString(1, 36);
    public static final String FIELD_INDEX_2 = Integer.toString(2, 36);
    public static final String FIELD_INDEX_3 = Integer.toString(3, 36);
    public static final String FIELD_INDEX_4 = Integer.toString(4, 36);
    public static final String FIELD_INDEX_5 = Integer.toString(5, 36);
    public static final BundleCreator CREATOR = new TtsListener(3);

    /**
     * Parameter names differ from the fields they fill: playerConfiguration is stored as
     * playlistConfiguration, and player is stored as mediaMetadata.
     */
    public MediaItemData(String mediaId, ClippingProperties playerConfiguration,
                         MediaItemProperties localConfiguration, LiveConfiguration liveConfiguration,
                         MediaMetadata player, RequestMetadata ratingSettings) {
        this.mediaId = mediaId;
        this.localConfiguration = localConfiguration;
        this.liveConfiguration = liveConfiguration;
        this.mediaMetadata = player;
        this.playlistConfiguration = playerConfiguration;
        this.ratingSettings = ratingSettings;
    }

    public static MediaItemData fromUri(String uriString) {
        ClippingConfiguration.Builder configBuilder = new ClippingConfiguration.Builder();
        UriBuilder uriBuilder = new UriBuilder();
        // A null string gives no URI, and so the item gets a null localConfiguration.
        Uri uri = uriString == null ? null : Uri.parse(uriString);
        // Throws IllegalStateException if the builder has a license URI but no scheme.
        Assertions.checkState(uriBuilder.licenseUri == null || uriBuilder.scheme != null);
        // UriOptions is created only when the builder has a scheme. The other local-configuration
        // parts are left null or empty.
        return new MediaItemData(
                "",
                configBuilder.buildClippingProperties(),
                uri == null ? null : new MediaItemProperties(
                        uri,
                        null,
                        uriBuilder.scheme != null ? new UriOptions(uriBuilder) : null,
                        null,
                        Collections.emptyList(),
                        null,
                        ImmutableList.of(),
                        null),
                new LiveConfiguration(
                        -9223372036854775807L,
                        -9223372036854775807L,
                        -9223372036854775807L,
                        -3.4028235E38F,
                        -3.4028235E38F),
                MediaMetadata.EMPTY,
                RequestMetadata.EMPTY);
    }

    /**
     * Util.areEqual treats two nulls as equal. This matters for localConfiguration, which is null
     * when no URI was given.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaItemData)) {
            return false;
        }
        MediaItemData that = (MediaItemData) obj;
        return Util.areEqual(this.mediaId, that.mediaId) &&
               this.playlistConfiguration.equals(that.playlistConfiguration) &&
               Util.areEqual(this.localConfiguration, that.localConfiguration) &&
               Util.areEqual(this.liveConfiguration, that.liveConfiguration) &&
               Util.areEqual(this.mediaMetadata, that.mediaMetadata) &&
               Util.areEqual(this.ratingSettings, that.ratingSettings);
    }

    /**
     * Uses the usual multiply-by-31 combination and counts a missing localConfiguration as 0.
     */
    @Override
    public final int hashCode() {
        int result = this.mediaId.hashCode();
        result = 31 * result + (this.localConfiguration != null ? this.localConfiguration.hashCode() : 0);
        result = 31 * result + this.liveConfiguration.hashCode();
        result = 31 * result + this.playlistConfiguration.hashCode();
        result = 31 * result + this.mediaMetadata.hashCode();
        result = 31 * result + this.ratingSettings.hashCode();
        return result;
    }
}

/*
 * An immutable holder of a media item's URI, id, request metadata, configurations, cache key and
 * tag. The static block builds the seven field keys as base-36 strings of 0 through 6 and reuses
 * the MediaItem creator. The constructor stores its arguments as given and then runs each subtitle
 * configuration through a fresh builder. equals and hashCode cover the same eight fields in the
 * same order.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.MediaItem.AdsConfiguration;
import com.google.android.exoplayer2.MediaItem.SubtitleConfiguration;
import com.google.android.exoplayer2.util.Util;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.UnmodifiableListIterator;

import java.util.Arrays;
import java.util.List;

/** Immutable set of properties describing where and how a media item is loaded. */
public final class MediaItemProperties implements Bundleable {

    public static final String FIELD_URI;
    public static final String FIELD_MEDIA_ID;
    public static final String FIELD_REQUEST_METADATA;
    public static final String FIELD_LOCAL_CONFIGURATION;
    public static final String FIELD_CLIPPING_CONFIGURATION;
    public static final String FIELD_LIVE_CONFIGURATION;
    public static final String FIELD_MEDIA_METADATA;

    public static final com.google.android.exoplayer2.Bundleable.Creator CREATOR;

    static {
        int sdkInt = Util.SDK_INT;
        // Character.MAX_RADIX is 36, so the keys are "0" through "6", since single digits look the
        // same in any radix. Each key labels a different field, so the keys must stay distinct.
        FIELD_URI = Integer.toString(0, Character.MAX_RADIX);
        FIELD_MEDIA_ID = Integer.toString(1, Character.MAX_RADIX);
        FIELD_REQUEST_METADATA = Integer.toString(2, Character.MAX_RADIX);
        FIELD_LOCAL_CONFIGURATION = Integer.toString(3, Character.MAX_RADIX);
        FIELD_CLIPPING_CONFIGURATION = Integer.toString(4, Character.MAX_RADIX);
        FIELD_LIVE_CONFIGURATION = Integer.toString(5, Character.MAX_RADIX);
        FIELD_MEDIA_METADATA = Integer.toString(6, Character.MAX_RADIX);
        CREATOR = com.google.android.exoplayer2.MediaItem.CREATOR;
    }

    public final Uri uri;

    public final String mediaId;

    public final Object tag;

    public final UriOptions requestMetadata;

    public final List subtitleConfigurations;

    public final AdsConfiguration clippingConfiguration;

    public final String customCacheKey;

    public final ImmutableList<SubtitleConfiguration> adsConfigurations;

    /**
     * The lists are assigned by reference, so a mutable subtitleConfigurations list passed in
     * stays shared with the caller.
     */
    public MediaItemProperties(
            Uri uri,
            String mediaId,
            UriOptions requestMetadata,
            AdsConfiguration clippingConfiguration,
            List subtitleConfigurations,
            String customCacheKey,
            ImmutableList<SubtitleConfiguration> adsConfigurations,
            Object tag) {
        this.uri = uri;
        this.mediaId = mediaId;
        this.requestMetadata = requestMetadata;
        this.clippingConfiguration = clippingConfiguration;
        this.subtitleConfigurations = subtitleConfigurations;
        this.customCacheKey = customCacheKey;
        this.adsConfigurations = adsConfigurations;
        // Builds a converted copy of the ad configurations; the resulting list is not stored.
        UnmodifiableListIterator emptyIterator = ImmutableList.of().listIterator();
        Preconditions.checkArgument(4 >= 0, "initialCapacity");
        Object[] converted = new Object[4];
        int size = 0;
        for (int index = 0; index < adsConfigurations.size(); index++) {
            SubtitleConfiguration configuration = adsConfigurations.get(index);
            // Each copy carries over the uri, mime type, language, selection and role flags, label
            // and id of its source entry.
            SubtitleConfiguration.Builder builder = new SubtitleConfiguration.Builder(configuration.uri);
            builder.setUri(configuration.uri);
            builder.setMimeType(configuration.mimeType);
            builder.setLanguage(configuration.language);
            builder.setSelectionFlags(configuration.selectionFlags);
            builder.setRoleFlags(configuration.roleFlags);
            builder.setLabel(configuration.label);
            builder.setId(configuration.id);
            SubtitleConfiguration entry = builder.build();
            // The array starts with 4 slots and is copied only when expandedCapacity returns more
            // than its current length. For example, adding the fifth entry asks for size 5, which
            // exceeds 4 slots, so the array grows.
            int capacity = HeaderValues.expandedCapacity(converted.length, size + 1);
            if (capacity > converted.length || false) {
                converted = Arrays.copyOf(converted, capacity);
            }
            converted[size++] = entry;
        }
        ImmutableList.copyOf(Arrays.copyOf(converted, size));
        this.tag = tag;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MediaItemProperties)) {
            return false;
        }
        MediaItemProperties other = (MediaItemProperties) o;
        // uri, subtitleConfigurations and adsConfigurations are compared with equals directly and
        // must be non-null. The other fields go through Util.areEqual, which also treats two nulls
        // as equal.
        return uri.equals(other.uri)
                && Util.areEqual(mediaId, other.mediaId)
                && Util.areEqual(requestMetadata, other.requestMetadata)
                && Util.areEqual(clippingConfiguration, other.clippingConfiguration)
                && subtitleConfigurations.equals(other.subtitleConfigurations)
                && Util.areEqual(customCacheKey, other.customCacheKey)
                && adsConfigurations.equals(other.adsConfigurations)
                && Util.areEqual(tag, other.tag);
    }

    @Override
    public int hashCode() {
        // Uses the same fields in the same order as equals, multiplying by 31 at each step, and
        // null optional fields contribute 0. Objects that are equal therefore produce equal
        // hashes.
        int result = uri.hashCode();
        result = 31 * result + (mediaId == null ? 0 : mediaId.hashCode());
        result = 31 * result + (requestMetadata == null ? 0 : requestMetadata.hashCode());
        result = 31 * result + (clippingConfiguration == null ? 0 : clippingConfiguration.hashCode());
        result = 31 * result + subtitleConfigurations.hashCode();
        result = 31 * result + (customCacheKey == null ? 0 : customCacheKey.hashCode());
        result = 31 * result + adsConfigurations.hashCode();
        result = 31 * result + (tag == null ? 0 : tag.hashCode());
        return result;
    }
}

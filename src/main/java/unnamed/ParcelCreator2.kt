/*
 * Rebuilds one of many parcelable types from a Parcel, with the constructor argument kind picking
 * the type, so one class can serve as the CREATOR for each of them. createFromParcel and newArray
 * switch on the same kind values, 0 to 28 each naming one type and any other value falling through
 * to RatingCompat, so both methods must change together when a kind is added or renumbered. Most
 * branches delegate to the type's own CREATOR; the rest read fields directly and depend on the
 * writer's field order.
 */
package unnamed

import android.content.Intent
import android.content.IntentSender
import android.media.MediaDescription
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.MediaBrowserCompat.MediaItem
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.RatingCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.ParcelableVolumeInfo
import android.support.v4.media.session.PlaybackStateCompat

import androidx.activity.result.IntentSenderRequest
import androidx.navigation.NavBackStackEntryState
import androidx.versionedparcelable.ParcelImpl

import com.amazon.identity.auth.device.interactive.InteractiveRequestRecord
import com.amazon.identity.auth.map.device.utils.MAPVersion
import com.auth0.android.jwt.JWT
import com.google.android.exoplayer2.container.Mp4LocationData
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.metadata.flac.PictureFrame
import com.google.android.exoplayer2.metadata.icy.IcyHeaders
import com.google.android.exoplayer2.metadata.icy.IcyInfo
import com.google.android.exoplayer2.metadata.id3.InternalFrame
import com.google.android.exoplayer2.metadata.id3.MlltFrame
import com.google.android.exoplayer2.metadata.id3.PrivFrame
import com.google.android.exoplayer2.metadata.mp4.MdtaMetadataEntry
import com.google.android.exoplayer2.metadata.mp4.MotionPhotoMetadata
import com.google.android.exoplayer2.metadata.scte35.PrivateCommand
import com.google.android.exoplayer2.source.hls.HlsTrackMetadataEntry
import com.google.android.material.datepicker.RangeDateSelector
import com.google.android.material.internal.ParcelableSparseBooleanArray
import com.google.android.material.internal.ParcelableSparseIntArray
import com.bellezo.app.eventbus.messages.PerformDestinationLocationClass

/**
 * Shared [Parcelable.Creator] for several parcelable types; [kind] selects the type.
 */
class ParcelCreator2(
    val kind: Int,
) : Parcelable.Creator<Any> {
    /**
     * Each branch must consume exactly the bytes the matching writer produced, or any later reads
     * from the same parcel fall out of step.
     */
    override fun createFromParcel(parcel: Parcel): Any? =
        when (kind) {
            0 -> HlsTrackMetadataEntry.CREATOR.createFromParcel(parcel)
            1 -> IcyHeaders.CREATOR.createFromParcel(parcel)
            2 -> IcyInfo.CREATOR.createFromParcel(parcel)
            3 -> {
                IntentSenderRequest.CREATOR.createFromParcel(parcel)
            }
            // Kinds 4, 7 and 18 pass the parcel to a constructor that reads its own fields instead
            // of going through a CREATOR.
            4 -> InteractiveRequestRecord(parcel)
            5 -> InternalFrame.CREATOR.createFromParcel(parcel)
            6 -> {
                // A JWT travels as a single string and is rebuilt from it, so the writer must
                // write exactly one string for this kind.
                JWT(parcel.readString())
            }

            7 -> MAPVersion(parcel)
            8 -> MdtaMetadataEntry.CREATOR.createFromParcel(parcel)
            9 -> {
                MediaItem.CREATOR.createFromParcel(parcel)
            }

            10 -> {
                // The parcel holds a platform MediaDescription; it is read with the platform
                // creator and then converted to MediaDescriptionCompat, matching the element type
                // newArray uses for kind 10.
                MediaDescriptionCompat.fromMediaDescription(
                    MediaDescription.CREATOR.createFromParcel(parcel),
                )
            }

            11 -> MediaMetadataCompat.CREATOR.createFromParcel(parcel)
            12 -> {
                MediaSessionCompat.QueueItem.CREATOR.createFromParcel(parcel)
            }

            13 -> {
                MediaSessionCompat.Token.CREATOR.createFromParcel(parcel)
            }

            14 -> Metadata.CREATOR.createFromParcel(parcel)

            15 -> MlltFrame.CREATOR.createFromParcel(parcel)
            16 -> MotionPhotoMetadata.CREATOR.createFromParcel(parcel)
            17 -> {
                Mp4LocationData.CREATOR.createFromParcel(parcel)
            }

            18 -> NavBackStackEntryState(parcel)
            19 -> ParcelImpl.CREATOR.createFromParcel(parcel)

            20 -> {
                // Layout is the entry count, then an int array of keys, then a boolean array of
                // values. readIntArray and readBooleanArray fill preallocated arrays and throw if
                // the stored length differs from size. Example: size 2, keys [3, 7], values [true,
                // false] gives entries 3 to true and 7 to false; size 0 yields an empty array.
                val size = parcel.readInt()
                val ar = ParcelableSparseBooleanArray(size)
                val keys = IntArray(size)
                val values = BooleanArray(size)
                parcel.readIntArray(keys)
                parcel.readBooleanArray(values)
                for (i in 0 until size) {
                    ar.put(keys[i], values[i])
                }
                ar
            }

            21 -> {
                // Same layout as kind 20 but with int values, e.g. keys [1, 5] and values [10, 20]
                // map 1 to 10 and 5 to 20.
                val size = parcel.readInt()
                val ar = ParcelableSparseIntArray(size)
                val keys = IntArray(size)
                val values = IntArray(size)
                parcel.readIntArray(keys)
                parcel.readIntArray(values)
                for (i in 0 until size) {
                    ar.put(keys[i], values[i])
                }
                ar
            }

            22 -> {
                ParcelableVolumeInfo.CREATOR.createFromParcel(parcel)
            }

            23 -> {
                // Reads in a fixed order: two doubles for the destination coordinates, four
                // strings, one byte for isBuddyLocation, then address, latitude and longitude as
                // strings; reordering without changing the writer shifts every later value.
                PerformDestinationLocationClass(0).apply {
                    address = ""
                    latitude = "0.0"
                    longitude = "0.0"
                    destLatitude = parcel.readDouble()
                    destLongitude = parcel.readDouble()
                    locationType = parcel.readString()
                    locationText = parcel.readString()
                    locationId = parcel.readString()
                    userBuddyId = parcel.readString()
                    // Any nonzero byte, not only 1, counts as true.
                    isBuddyLocation = parcel.readByte() != 0.toByte()
                    address = parcel.readString()
                    latitude = parcel.readString()
                    longitude = parcel.readString()
                }
            }

            24 -> PictureFrame.CREATOR.createFromParcel(parcel)
            25 -> PlaybackStateCompat.CREATOR.createFromParcel(parcel)
            26 -> PrivFrame.CREATOR.createFromParcel(parcel)
            27 -> PrivateCommand.CREATOR.createFromParcel(parcel)
            28 -> {
                RangeDateSelector.CREATOR.createFromParcel(parcel)
            }

            else -> {
                // Any kind outside 0 to 28, including negative values, is read as a RatingCompat.
                @Suppress("DEPRECATION")
                RatingCompat.CREATOR.createFromParcel(parcel)
            }
        }

    /**
     * Each branch builds an array of the concrete type for its kind; the unchecked cast to
     * Array<Any?> works because JVM arrays are covariant, though storing an element of another
     * type would throw ArrayStoreException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> =
        when (kind) {
            0 -> arrayOfNulls<HlsTrackMetadataEntry>(size)
            1 -> arrayOfNulls<IcyHeaders>(size)
            2 -> arrayOfNulls<IcyInfo>(size)
            3 -> arrayOfNulls<IntentSenderRequest>(size)
            4 -> arrayOfNulls<InteractiveRequestRecord>(size)
            5 -> arrayOfNulls<InternalFrame>(size)
            6 -> arrayOfNulls<JWT>(size)
            7 -> arrayOfNulls<MAPVersion>(size)
            8 -> arrayOfNulls<MdtaMetadataEntry>(size)
            9 -> arrayOfNulls<MediaItem>(size)
            10 -> arrayOfNulls<MediaDescriptionCompat>(size)
            11 -> arrayOfNulls<MediaMetadataCompat>(size)
            12 -> arrayOfNulls<MediaSessionCompat.QueueItem>(size)
            13 -> arrayOfNulls<MediaSessionCompat.Token>(size)
            14 -> arrayOfNulls<Metadata>(size)
            15 -> arrayOfNulls<MlltFrame>(size)
            16 -> arrayOfNulls<MotionPhotoMetadata>(size)
            17 -> arrayOfNulls<Mp4LocationData>(size)
            18 -> arrayOfNulls<NavBackStackEntryState>(size)
            19 -> arrayOfNulls<ParcelImpl>(size)
            20 -> arrayOfNulls<ParcelableSparseBooleanArray>(size)
            21 -> arrayOfNulls<ParcelableSparseIntArray>(size)
            22 -> arrayOfNulls<ParcelableVolumeInfo>(size)
            23 -> arrayOfNulls<PerformDestinationLocationClass>(size)
            24 -> arrayOfNulls<PictureFrame>(size)
            25 -> arrayOfNulls<PlaybackStateCompat>(size)
            26 -> arrayOfNulls<PrivFrame>(size)
            27 -> arrayOfNulls<PrivateCommand>(size)
            28 -> arrayOfNulls<RangeDateSelector>(size)
            else -> arrayOfNulls<RatingCompat>(size)
        } as Array<Any?>
}

/*
 * Rebuilds a PerformDestinationLocationClass from a Parcel field by field, and makes typed arrays
 * for it, as the Parcelable.Creator contract asks.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.bellezo.app.eventbus.messages.PerformDestinationLocationClass

/**
 * Parcelable creator shared by several classes; kind picks the class. Kind 23 reads a
 * PerformDestinationLocationClass in the order its writeToParcel writes.
 */
class SharedParcelableCreator(@JvmField val kind: Int) : Parcelable.Creator<Any?> {

    /**
     * kind is not consulted here, so every instance reads this one layout. The reads must match
     * the writer's order exactly: two doubles, four strings, one byte, three strings.
     */
    override fun createFromParcel(source: Parcel): Any? {
        val location = PerformDestinationLocationClass(0)
        location.destLatitude = source.readDouble()
        location.destLongitude = source.readDouble()
        location.locationType = source.readString()
        location.locationText = source.readString()
        location.locationId = source.readString()
        location.userBuddyId = source.readString()
        // A byte of 0 becomes false and any other value true.
        location.isBuddyLocation = source.readByte().toInt() != 0
        location.address = source.readString()
        location.latitude = source.readString()
        location.longitude = source.readString()
        return location
    }

    override fun newArray(size: Int): Array<Any?> {
        // The array's runtime element type is PerformDestinationLocationClass, so storing any
        // other type in it throws ArrayStoreException.
        return arrayOfNulls<PerformDestinationLocationClass>(size) as Array<Any?>
    }
}

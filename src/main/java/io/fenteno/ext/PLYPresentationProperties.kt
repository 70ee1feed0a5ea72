/*
 * Holds the options for showing a presentation (identifiers, close-button flag, colors and two
 * callbacks) and lets them travel as a Parcelable. The secondary constructors fill common subsets
 * and leave everything else at its default. writeToParcel and Creator.createFromParcel must handle
 * the fields in the same order, and any new parceled field must be added to both at the same
 * position. The two callbacks and the two body properties are not written, so an instance rebuilt
 * from a parcel has them all null.
 */
package io.fenteno.ext

import android.os.Parcel
import android.os.Parcelable
import io.fenteno.models.PLYPlan

public data class PLYPresentationProperties public constructor(
    public val placementId: String? = null,
    public val presentationId: String? = null,
    public val productId: String? = null,
    public val planId: String? = null,
    public val contentId: String? = null,
    public val displayCloseButton: Boolean = true,
    public val onLoaded: ((Boolean) -> Unit)? = null,
    public val onClose: (() -> Unit)? = null,
    public val backgroundColor: String? = null,
    public val progressColor: String? = null,
    internal val requestId: String? = null,
    internal val campaignIds: List<String> = emptyList(),
    internal val eventId: String? = null,
) : Parcelable {
    /**
     * Declared in the class body, so it is left out of equals, hashCode, toString and copy and is
     * never parceled. Copies and unparceled instances start with null here.
     */
    internal var cachedPresentationId: String? = null

    /**
     * Like cachedPresentationId, this sits outside the primary constructor, so copy() and
     * parceling drop it. A function value cannot be written to a Parcel in any case.
     */
    internal var resultHandler: ((PLYProductViewResult, PLYPlan) -> Unit)? = null

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<PLYPresentationProperties> = Creator()
    }

    /**
     * None of these overloads passes requestId, campaignIds or eventId, so they keep their
     * defaults of null, an empty list and null.
     */
    public constructor(presentationId: String) : this(
        placementId = null,
        presentationId = presentationId,
        productId = null,
        planId = null,
        contentId = null,
        displayCloseButton = true,
        onLoaded = null,
        onClose = null,
        backgroundColor = null,
        progressColor = null,
    )

    public constructor(placementId: String?, presentationId: String) : this(
        placementId = placementId,
        presentationId = presentationId,
        productId = null,
        planId = null,
        contentId = null,
        displayCloseButton = true,
        onLoaded = null,
        onClose = null,
        backgroundColor = null,
        progressColor = null,
    )

    public constructor(onLoaded: ((Boolean) -> Unit), onClose: (() -> Unit)) : this(
        placementId = null,
        presentationId = null,
        productId = null,
        planId = null,
        contentId = null,
        displayCloseButton = true,
        onLoaded = onLoaded,
        onClose = onClose,
        backgroundColor = null,
        progressColor = null,
    )

    public constructor(onClose: (() -> Unit)) : this(
        placementId = null,
        presentationId = null,
        productId = null,
        planId = null,
        contentId = null,
        displayCloseButton = true,
        onLoaded = null,
        onClose = onClose,
        backgroundColor = null,
        progressColor = null,
    )

    public constructor(displayCloseButton: Boolean, onLoaded: ((Boolean) -> Unit), onClose: (() -> Unit)) : this(
        placementId = null,
        presentationId = null,
        productId = null,
        planId = null,
        contentId = null,
        displayCloseButton = displayCloseButton,
        onLoaded = onLoaded,
        onClose = onClose,
        backgroundColor = null,
        progressColor = null,
    )

    /**
     * Unlike the primary constructor, this overload requires a non-null presentationId while the
     * other two identifiers may be null.
     */
    public constructor(
        placementId: String?,
        presentationId: String,
        contentId: String?
    ) : this(
        placementId = placementId,
        presentationId = presentationId,
        productId = null,
        planId = null,
        contentId = contentId,
        displayCloseButton = true,
        onLoaded = null,
        onClose = null,
        backgroundColor = null,
        progressColor = null,
    )

    // See writeToParcel() to see the order of the parcel.
    public class Creator : Parcelable.Creator<PLYPresentationProperties> {
        // Reads values in exactly the order writeToParcel wrote them, because a Parcel has no
        // field names. Reading one out of place would shift every later value. The callbacks
        // cannot be restored, so they come back as null.
        override fun createFromParcel(parcel: Parcel): PLYPresentationProperties {
            return PLYPresentationProperties(
                placementId = parcel.readString(),
                presentationId = parcel.readString(),
                productId = parcel.readString(),
                planId = parcel.readString(),
                contentId = parcel.readString(),
                displayCloseButton = parcel.readInt() != 0,
                onLoaded = null, // Cannot be parceled.
                onClose = null, // Cannot be parceled.
                backgroundColor = parcel.readString(),
                progressColor = parcel.readString(),
                requestId = parcel.readString(),
                campaignIds = parcel.createStringArrayList(),
                eventId = parcel.readString(),
            )
        }

        // Returns an array of the given size filled with nulls, which the caller fills in
        // afterwards.
        override fun newArray(size: Int): Array<PLYPresentationProperties?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero declares that the parceled contents include no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        @Suppress("UNUSED_PARAMETER") flags: Int
    ) {
        dest.writeString(placementId)
        dest.writeString(presentationId)
        dest.writeString(productId)
        dest.writeString(planId)
        dest.writeString(contentId)
        // The flag is stored as 1 or 0, and the reader treats any non-zero int as true.
        dest.writeInt(if (displayCloseButton) 1 else 0)
        // onLoaded() is not parcelable, so it is skipped here.
        // onClose() is not parcelable, so it is skipped here.
        dest.writeString(backgroundColor)
        dest.writeString(progressColor)
        dest.writeString(requestId)
        // Writes the list's length followed by its items, which createStringArrayList reads back
        // as an ArrayList.
        dest.writeStringList(campaignIds)
        dest.writeString(eventId)
    }
}

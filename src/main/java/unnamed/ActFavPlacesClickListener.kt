/*
 * Handles taps on the favourite-places screen, passing each one to an ActFavPlaces action chosen
 * by the kind value fixed when the listener is created. Taps that match no other case open an
 * options dialog. Its entries, title and result listener depend on the screen's locationType and
 * on the current location's location_type.
 */
package unnamed

import android.graphics.Typeface
import android.view.View
import com.bellezo.app.R
import com.bellezo.app.activities.trip.ActFavPlaces

/**
 * Dispatches by kind: 0 and 1 open map navigation with true and false, 2 closes the screen
 * (reporting a rename), 3 runs a callback, and any other value shows the place options dialog.
 */
class ActFavPlacesClickListener(
    val activity: ActFavPlaces,
    val kind: Int,
) : View.OnClickListener {

    /**
     * The tapped view is ignored, because kind alone decides what the tap does.
     */
    override fun onClick(view: View) {
        val places = activity
        when (kind) {
            0 -> {
                places.openMapNavigation(true)
            }
            1 -> {
                places.openMapNavigation(false)
            }
            2 -> {
                places.onComplete()
            }
            3 -> {
                places.runWithCallback(places, CallbackHolder(places, 6))
            }
            else -> {
                val type = places.locationType
                // A locationType of "5" or an empty string gets three options, including rename
                // and delete, titled with the place's own name; any other type gets only the two
                // address options.
                if (type == "5" || type.length == 0) {
                    val items = arrayOf("Change Address", "Change Name", "Delete Place")
                    // If no current location is set, the tap returns here and no dialog is shown.
                    val name = places.currentLocation?.title ?: return
                    AlertDialogBuilder(places).apply {
                        // Both typefaces are read again from the app's assets on every tap.
                        titleTypeface = Typeface.createFromAsset(places.assets, "fonts/Manrope-Bold.ttf")
                        messageTypeface = Typeface.createFromAsset(places.assets, "fonts/Manrope-SemiBold.ttf")
                        title = name
                        setItems(*items)
                        setCallback(DeletePlaceDialogListener(places))
                        show()
                    }
                } else {
                    val location = places.currentLocation!!
                    val placeType = location.location_type
                    // The title comes from location_type "1" to "4", compared without regard to
                    // case; for example "2" gives str_my_work, and any other value leaves the
                    // title empty.
                    val title = when {
                        placeType.equals("1", ignoreCase = true) -> places.getString(R.string.str_my_home)
                        placeType.equals("2", ignoreCase = true) -> places.getString(R.string.str_my_work)
                        placeType.equals("3", ignoreCase = true) -> places.getString(R.string.str_my_school)
                        placeType.equals("4", ignoreCase = true) -> places.getString(R.string.str_my_activity)
                        else -> ""
                    }
                    val items = arrayOf("Change Address", "Clear Address")
                    AlertDialogBuilder(places).apply {
                        titleTypeface = Typeface.createFromAsset(places.assets, "fonts/Manrope-Bold.ttf")
                        messageTypeface = Typeface.createFromAsset(places.assets, "fonts/Manrope-SemiBold.ttf")
                        this.title = title
                        setItems(*items)
                        // placeType is passed on so the listener knows which address slot the
                        // chosen option applies to.
                        setCallback(FavPlaceDialogListener(places, placeType))
                        show()
                    }
                }
            }
        }
    }
}

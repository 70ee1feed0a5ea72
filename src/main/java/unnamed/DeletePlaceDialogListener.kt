package unnamed

import android.graphics.Typeface
import com.afollestad.materialdialogs.MaterialDialog
import com.bellezo.app.R
import com.bellezo.app.activities.trip.ActFavPlaces

/**
 * Items of an unlabelled place: 0 Change Address and 1 Change Name open the place sheet, 2 Delete
 * Place asks to confirm and then deletes it as FavPlaceDialogListener does.
 */
class DeletePlaceDialogListener(val activity: ActFavPlaces) {

    fun onItemSelected(dialog: MaterialDialog, position: Int) {
        if (position == 0 || position == 1) {
            activity.showLocationSheet()
        } else {
            val location = activity.currentLocation ?: return
            val builder = AlertDialogBuilder(activity)
            builder.titleFont = Typeface.createFromAsset(activity.assets, "fonts/Manrope-Bold.ttf")
            builder.bodyFont = Typeface.createFromAsset(activity.assets, "fonts/Manrope-SemiBold.ttf")
            builder.title = "Delete " + location.title + "?"
            builder.positiveText = activity.getString(R.string.delete)
            builder.callback = FavPlaceDialogListener(activity, location.location_type)
            builder.negativeText = activity.getString(R.string.cancel)
            builder.show()
        }
    }
}

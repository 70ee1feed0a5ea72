/*
 * Handles the favourite-place dialogs for ActFavPlaces. Picking item 0 opens the location sheet.
 * Any other item builds a styled confirmation dialog, titled with the location type's name, whose
 * callback is a new listener for the same type. Confirming that dialog deletes the activity's
 * current location through the API. The work runs on a background scheduler, and the result is
 * handed on the main thread to CrashlyticsTaskHolder.
 */
package unnamed

import android.graphics.Typeface
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.trip.ActFavPlaces
import com.bellezo.app.framework.commonclass.CommonRequest
import io.reactivex.android.schedulers.AndroidSchedulers

class FavPlaceDialogListener(
  val activity: ActFavPlaces,
  val locationType: String?
) : DialogButtonHandler, MaterialDialog.SingleButtonCallback {

  fun onItemSelected(dialog: MaterialDialog, position: Int) {
    if (position == 0)
      activity.showLocationSheet()
    else {
      // Every path except position 0 needs a non-null locationType, or `!!` throws before any
      // dialog is built.
      val type = locationType!!
      val cA = activity.getString(R.string.clear_address_message_register_user)
      val dialogBuilder2 = AlertDialogBuilder(activity)
      val splash_bold =
        Typeface.createFromAsset(activity.getAssets(), "fonts/Manrope-Bold.ttf")
      val splash_semi_bold =
        Typeface.createFromAsset(activity.getAssets(), "fonts/Manrope-SemiBold.ttf")
      dialogBuilder2.titleFont = splash_bold
      dialogBuilder2.bodyFont = splash_semi_bold
      // The title joins four parts: the clear_address text, a space, the type name from
      // AppUtils.getLocationTypeName, and " Address?".
      dialogBuilder2.title =
        MiscUtils.concatFourStrings(
          activity.getString(R.string.clear_address),
          " ",
          AppUtils.getLocationTypeName(type),
          " Address?"
        )
      dialogBuilder2.setContent(cA)
      dialogBuilder2.positiveText = activity.getString(R.string.clear)
      // The confirmation dialog's callback is a fresh listener with the same activity and type, so
      // its onButtonClick performs the delete.
      dialogBuilder2.callback =
        FavPlaceDialogListener(
          activity,
          type
        )
      dialogBuilder2.negativeText = activity.getString(R.string.cancel)
      dialogBuilder2.show()
    }
  }

  /**
   * Runs for any button, since `which` is not read. No request is sent when there is no current
   * location, it has no id, or the connection check fails.
   */
  override fun onButtonClick(dialog: MaterialDialog, which: DialogAction) {
    val type = locationType!!
    val savedLocation = activity.currentLocation
    savedLocation?.let {
      val locationId = savedLocation.locationId
      locationId?.let {
        if (activity.checkInternetConnection()) {
          activity.showLoading()
          val commonRequest = CommonRequest()
          commonRequest.userId = App.getUserId()
          commonRequest.locationId = locationId
          // The request is made on BackgroundSchedulers.TAKEN_SCHEDULER and observed on the main
          // thread, so the subscriber gets its result on the UI thread.
          ApiClient.getInstance().api()
            .deleteLocation(
              commonRequest.userId,
              commonRequest.locationId
            ).subscribeOn(BackgroundSchedulers.TAKEN_SCHEDULER)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CrashlyticsTaskHolder(activity, type, false, 4))
        }
      }
    }

  }
}

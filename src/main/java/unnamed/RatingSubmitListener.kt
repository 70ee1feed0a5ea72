/*
 * Handles the two buttons of a rating dialog, with variant 0 for the rating path and any other
 * value for the decline path. Both paths dismiss the dialog through dispatchHolder, report a
 * display-unit click when the model has a unitID, send a tracking event and then clear
 * DispatchHolder.secondaryInstance. Only the rating path also opens the app's store listing.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.ratingInfo.RatingInfoModel
import velretor.com.blellibrary.clever.CleverTapConstant

class RatingSubmitListener(private val dispatchHolder: DispatchHolder, private val infoModel: RatingInfoModel,
                           private val variant: Int) : DialogButtonHandler {

    override fun onAction(dialog: MaterialDialog, action: DialogAction) {
        when (variant) {
            0 -> {
                dispatchHolder.dismissDialog()
                // An empty unitID skips the click report, but the rating event below is still
                // sent.
                if (infoModel.unitID.isNotEmpty()) {
                    CleverTapTracker.getInstance()?.getCleverTapApi(App.instance)?.pushDisplayUnitClickedEventForID(infoModel.unitID)
                }
                val map: HashMap<String, Any> = HashMap()
                map["user_rating"] = 0
                CleverTapTracker.getInstance().sendEvent(CleverTapConstant.CleverTapModule.USER, map,
                        CleverTapConstant.UserModule.UserEvents.USER_HAS_SUBMITTED_RATING)
                // If activityRef holds no activity, no store page opens, yet the event is already
                // sent and the shared reference is still cleared.
                App.activityRef?.get()?.let {
                    try {
                        // The market URI is tried first; if starting it throws, the web URL is
                        // tried, and a second failure is only printed.
                        it.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.app")))
                    } catch (e: Exception) {
                        try {
                            it.startActivity(Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=com.example.app")))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                DispatchHolder.secondaryInstance = null
            }
            else -> {
                dispatchHolder.dismissDialog()
                if (infoModel.unitID.isNotEmpty()) {
                    CleverTapTracker.getInstance()?.getCleverTapApi(App.instance)?.pushDisplayUnitClickedEventForID(infoModel.unitID)
                }
                CleverTapTracker.getInstance().sendEvent(CleverTapConstant.CleverTapModule.USER, HashMap(),
                        CleverTapConstant.UserModule.UserEvents.USER_HAS_NOT_SUBMITTED_RATING)
                DispatchHolder.secondaryInstance = null
            }
        }
    }
}

package unnamed

import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.trip.ActFavPlaces
import com.bellezo.app.framework.BaseModelClass
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse
import io.reactivex.disposables.Disposable

/**
 * The answer to saving a renamed favourite place on the server (FavPlaceLabelDialogAction kind 4
 * subscribes it as kind 6; written from its caller): the progress goes, and once the place is saved
 * the screen takes the new name, as it does for a place kept only on the device; a refusal shows
 * the server's message.
 */
class ResponseHandler(
    val kind: Int,
    val activity: ActFavPlaces,
    val location: LocationClassResponse
) : SingleCallback {

    override fun onResult(rx2disposable: Disposable) {
        activity.disposables.add(rx2disposable)
    }

    override fun onSuccess(value: Any?) {
        activity.hideProgress()
        val response = value as BaseModelClass
        if (response.success) {
            activity.applyLocation(location)
        } else {
            AppUtils.showToast(App.instance, response.msg)
        }
    }

    override fun onError(rx2exception: Throwable) {
        activity.hideProgress()
        rx2exception.printStackTrace()
    }
}

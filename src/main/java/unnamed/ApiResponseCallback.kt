package unnamed

import com.bellezo.app.framework.notificationhistory.NotificationTripHistoryResponse
import com.bellezo.app.triproomdao.notificationmodel.NotificationTripHistoryData
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Answer of the buddy trip history request (kind 2: BuddyTripFragment; written from its caller).
 * The received history is kept on the fragment (notificationHistory) and stored as buddy drive
 * alerts off the main thread, then the list is loaded from the stored data. A failed request loads
 * what is stored.
 */
class ApiResponseCallback(private val target: Any, private val kind: Int) :
    Callback<NotificationTripHistoryResponse> {

    override fun onResponse(
        call: Call<NotificationTripHistoryResponse>,
        response: Response<NotificationTripHistoryResponse>
    ) {
        val fragment = target as BuddyTripFragment
        val history = response.body()?.data ?: ArrayList()
        // The answer is in: the panel under the list (CallbackAdapter3) waits for it to say what
        // keeps the member's drives from the user, even when she has none.
        if (response.body() != null) fragment.notificationHistory = history.firstOrNull() ?: NotificationTripHistoryData()
        Completable.fromAction {
            for (item in history) {
                RecordFactory.updateDriveAlerts(item, null)
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ fragment.loadTripData(0) }, { fragment.loadTripData(0) })
    }

    override fun onFailure(call: Call<NotificationTripHistoryResponse>, t: Throwable) {
        (target as BuddyTripFragment).loadTripData(0)
    }
}

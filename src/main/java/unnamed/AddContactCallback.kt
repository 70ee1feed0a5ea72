package unnamed

import com.bellezo.app.activities.baseclass.ActBase
import com.bellezo.app.activities.buddies.ActAddFamilyConnections
import com.bellezo.app.activities.onboarding.buddyflow.ActShareBuddyFlow
import com.bellezo.app.eventbus.messages.BuddyIsAdded
import com.bellezo.app.fragments.onboarding.RelationShipBottom
import com.bellezo.app.framework.AddContactManuallyData
import com.bellezo.app.framework.RelationshipModel
import com.bellezo.app.framework.commonclass.CommonClass
import com.bellezo.app.framework.getbuddy.GetBuddyData
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

/**
 * Reply to a contact typed by hand (submitRequest). The onboarding list shows the contact as an
 * invited person not yet on the app; the add-connection screen opened by the onboarding family step
 * asks for the relationship, otherwise it confirms, has the family fetched again and closes; a
 * failed reply shows its message.
 */
class AddContactCallback(val activity: ActBase, val data: AddContactManuallyData) : SingleObserver<CommonClass> {

    override fun onSubscribe(d: Disposable) {
    }

    override fun onSuccess(response: CommonClass) {
        activity.hideLoading()
        if (!response.success) {
            AppUtils.showToastOnMain(activity, response.msg)
            return
        }
        val buddy = GetBuddyData()
        buddy.name = data.name
        buddy.contact = data.contact
        buddy.countryCode = data.countryCode
        if (activity is ActShareBuddyFlow) {
            buddy.customUser = "1"
            activity.buddies.add(buddy)
            activity.updateViews()
        } else if (activity is ActAddFamilyConnections && activity.intent.getBooleanExtra("onBoardingMode", false)) {
            // The onboarding family step asks how the person is related; FamilyConnectionCallback
            // hands both back to it.
            RelationShipBottom(RelationShipBottom.RelationDataType.RELATION, buddy, RelationshipModel(), FamilyConnectionCallback(activity, buddy, 0))
                .show(activity.supportFragmentManager, RelationShipBottom::class.java.name)
        } else if (activity is ActAddFamilyConnections) {
            // The family map (and the family list above it) fetch the family again, and the screen
            // closes with the person added.
            AppUtils.showToastOnMain(activity, data.name + " is added to your family.")
            if (EventBusHelper.hasSubscriber(BuddyIsAdded::class.java)) {
                EventBusHelper.post(BuddyIsAdded())
            }
            if (activity.returnResult) activity.setResult(android.app.Activity.RESULT_OK)
            activity.finish()
        }
    }

    override fun onError(e: Throwable) {
        activity.hideLoading()
        AppUtils.showToastOnMain(activity, e.message ?: "")
    }
}

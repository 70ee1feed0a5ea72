package unnamed

import android.app.Activity
import android.content.Intent
import android.view.View
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.onboarding.ActOnBoardingPersona
import com.bellezo.app.activities.onboarding.ActRoleAndFamilySetupCompleted
import com.bellezo.app.activities.onboarding.buddyflow.ActAddBuddyLater
import com.bellezo.app.activities.onboarding.buddyflow.ActShareBuddyFlow
import com.bellezo.app.framework.PersonaModel
import com.bellezo.app.framework.commonclass.CommonRequest
import com.bellezo.app.helper.Constant
import velretor.com.blellibrary.clever.CleverTapConstant

/**
 * Buttons of FamilySafetyFragment: kind 0 (Done) saves whom the user protects and opens the
 * family step (ActShareBuddyFlow), then the set-up summary with the rows; any other kind goes back.
 */
class FamilyClickListener(val fragment: FamilySafetyFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (kind != 0) {
            fragment.popBackStack()
            return
        }
        val selected = fragment.personas.filter { it.isSelected }
        val request = CommonRequest()
        request.userId = App.getUserId()
        request.protectId = selected.joinToString(",") { it.type.toString() }
        val event = HashMap<String, Any>()
        event["protect"] = selected.joinToString(", ") { it.title ?: "" }
        CleverTapTracker.getInstance()?.trackEvent(CleverTapConstant.CleverTapModule.ONBOARDING, event, CleverTapConstant.OnBoardingModule.OnBoardingEvents.FAMILY_PROTECTION_SELECTED)
        fragment.showLoader()
        ApiClient.getInstance().postRequest(request).subscribe({ _: Any? ->
            fragment.hideLoader()
            App.setProtectId(request.protectId)
            val activity = fragment.activity as ActOnBoardingPersona? ?: return@subscribe
            // The family is added next; the persona screen hears when that step is left.
            App.saveOnBoardingProgress(Constant.OnBoardingProgress.ADD_CONNECTION)
            activity.connectionLauncher.launch(Intent(activity, ActShareBuddyFlow::class.java))
        }, { error ->
            fragment.hideLoader()
            AppUtils.showToastOnMain(fragment.activity, (error as Throwable).message ?: "")
        })
    }

    companion object {
        /**
         * The family step was left: with people added the set-up summary follows, with the rows of
         * the persona screen; with no one added the user may continue alone (or go back to invite).
         */
        @JvmStatic
        fun afterConnections(activity: Activity) {
            if (!App.hasOnBoardingBuddies()) {
                activity.startActivity(Intent(activity, ActAddBuddyLater::class.java))
                return
            }
            val fragment = (activity as? ActOnBoardingPersona)?.supportFragmentManager?.findFragmentByTag(FamilySafetyFragment::class.java.name) as FamilySafetyFragment?
            activity.startActivity(Intent(activity, ActRoleAndFamilySetupCompleted::class.java).putExtra("selectedData", fragment?.personas ?: ArrayList<PersonaModel>()))
            activity.finish()
        }
    }
}

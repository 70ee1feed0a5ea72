package unnamed

import android.content.Intent
import android.view.View
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.onboarding.ActRoleAndFamilySetupCompleted
import com.bellezo.app.framework.commonclass.CommonRequest
import velretor.com.blellibrary.clever.CleverTapConstant

/**
 * Buttons of FamilySafetyFragment: kind 0 (Done) saves whom the user protects and opens the
 * set-up summary with the rows; any other kind goes back.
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
            val activity = fragment.activity ?: return@subscribe
            activity.startActivity(Intent(activity, ActRoleAndFamilySetupCompleted::class.java).putExtra("selectedData", fragment.personas))
            activity.finish()
        }, { fragment.hideLoader() })
    }
}

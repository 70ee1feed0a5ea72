/*
 * Handles the server's single answer to a persona submission. A successful answer stores the
 * persona, driving mode and any course state, logs a persona-selected analytics event, then passes
 * the persona's id to the callback. A failed answer or an error only shows a toast.
 */
package unnamed

import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.onboarding.ActOnBoardingPersona
import com.bellezo.app.framework.BaseModelClass
import com.bellezo.app.framework.commonclass.CommonRequest
import com.bellezo.app.helper.Constant
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import velretor.com.blellibrary.clever.CleverTapConstant

/**
 * Result of the persona submission (ActOnBoardingPersona.submitPersona): a saved persona and
 * driving mode are stored as the login stores them, and the callback goes on with the flow.
 */
class PersonaSubmitObserver(
    val activity: ActOnBoardingPersona,
    val drivingMode: Boolean,
    val request: CommonRequest,
    val callback: PersonaCallback,
    val personaId: Constant.PersonaID
) : SingleObserver<BaseModelClass> {

    override fun onSubscribe(d: Disposable) {
    }

    override fun onSuccess(response: BaseModelClass) {
        // The loader is hidden first in both outcomes, so a failed answer does not leave it
        // showing.
        activity.hideLoading()
        // When success is false, the method stops here: nothing is stored and the callback is not
        // called.
        if (!response.success) {
            AppUtils.showToastOnMain(activity, response.msg)
            return
        }
        PrefsHelper.putString("PERSONA_ID", request.personaId)
        App.setDrivingModeType(request.drivingModeType)
        // If the request has no course state, any value stored earlier is left as it was.
        if (request.aceableCourseState != null) PrefsHelper.putString("ACEABLE_COURSE_STATE", request.aceableCourseState)
        val event = HashMap<String, Any>()
        event["persona"] = personaId.name
        event["driving_mode"] = drivingMode
        CleverTapTracker.getInstance()?.trackEvent(CleverTapConstant.CleverTapModule.ONBOARDING, event, CleverTapConstant.OnBoardingModule.OnBoardingEvents.PERSONA_SELECTED)
        // The callback gets personaId.id, while the value stored above comes from
        // request.personaId.
        callback.onPersonaChosen(personaId.id)
    }

    override fun onError(e: Throwable) {
        activity.hideLoading()
        AppUtils.showToastOnMain(activity, e.message ?: "")
    }
}

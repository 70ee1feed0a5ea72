/*
 * Handles taps on the driving log screen, and the constructor's type picks the action: 0 closes
 * the host activity, 1 asks the server to switch driving mode on or off, and any other value may
 * open an explainer video.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.commonclass.CommonRequest
import com.bellezo.app.helper.Constant.DrivingModeType
import com.bellezo.app.helper.Constant.PersonaID
import com.bellezo.app.helper.Constant.WistiaVideos
import velretor.com.blellibrary.clever.CleverTapConstant
import kotlin.jvm.internal.Ref

class DrivingLogClickListener(private val fragment: DrivingLogFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> fragment.activity?.finish()
            1 -> {
                // Read before the readiness check, so a null binding throws here even when the
                // activity is not ready.
                val currentState = fragment.binding?.let { (it.imgSkillEnhancement as ImageView).isSelected }!!
                if (fragment.isActivityReady()) {
                    fragment.showLoader()
                    val request = CommonRequest()
                    request.userId = fragment.getUserId()
                    val personaId = App.instance.getPersonaId().id
                    request.personaId = personaId.toString()
                    // Kept in a Ref so the observer that handles the reply receives the same
                    // holder with the chosen mode.
                    val drivingModeType = Ref.ObjectRef<String>()
                    drivingModeType.element = DrivingModeType.NONE.id
                    // A selected toggle means the mode is on, so NONE is sent. Otherwise it turns
                    // on as SD for teen and non-driver personas and as SR for everyone else.
                    if (!currentState) {
                        drivingModeType.element =
                            if (personaId == PersonaID.TEEN_DRIVER.id ||
                                personaId == PersonaID.NON_DRIVER.id
                            )
                                DrivingModeType.SD.id
                            else
                                DrivingModeType.SR.id
                    }
                    request.drivingModeType = drivingModeType.element
                    val call =
                        ApiClient.getInstance().updateDrivingMode(request)
                    val callback = DrivingModeObserver(fragment, drivingModeType)
                    call.subscribe(callback)
                }
            }
            else -> {
                // Parents get the supervising-rider video, non-driver and teen personas get the
                // student-driver video, and all others get no dialog.
                if (App.instance.isParentPersona()) {
                    AppUtils.showWistiaVideoDialog(
                        WistiaVideos.SUPERVISING_RIDER.videoLink, fragment.activity,
                        CleverTapConstant.UserModule.WatchVideoSourceEnum.SUPERVISING_RIDER
                    )
                } else {

                    when (App.instance.getPersonaId()) {
                        PersonaID.NON_DRIVER, PersonaID.TEEN_DRIVER -> {
                            AppUtils.showWistiaVideoDialog(
                                WistiaVideos.STUDENT_DRIVER.videoLink, fragment.activity,
                                CleverTapConstant.UserModule.WatchVideoSourceEnum.LICENSING_LOG_FEATURE
                            )

                        }

                        else -> {

                        }
                    }
                }


            }
        }
    }
}

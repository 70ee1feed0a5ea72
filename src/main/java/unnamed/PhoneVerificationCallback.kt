/*
 * Handles two chained Firebase task results during phone sign-in. Mode 0 receives the sign-in
 * result. On success it calls D0 and b for the current user and attaches a new instance with mode
 * 1 to the returned task. On failure it hides loading, shows a dialog and sends an analytics
 * event. Any other mode treats the result as a GetTokenResult. It stores the token, its save time
 * and two launch flags, then builds a CommonRequest from the activity and subscribes to the login
 * call. Mode 0 must come first, because only the task it chains yields the token result that mode
 * 1 casts.
 */
package unnamed

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.GetTokenResult
import com.bellezo.app.R
import com.bellezo.app.activities.phonenumber.ActPhoneNumber
import com.bellezo.app.framework.commonclass.CommonRequest
import velretor.com.blellibrary.clever.CleverTapConstant
import java.util.Calendar
import java.util.Locale
import io.reactivex.android.schedulers.AndroidSchedulers

class PhoneVerificationCallback(val activity: ActPhoneNumber, val mode:Int):
    OnCompleteListener<Any?> {


    override fun onComplete(task: Task<Any?>) {
        when (mode) {
            0 -> {
                if (task.isSuccessful) {
                    val user = FirebaseAuth.getInstance().currentUser
                    if (user != null) {
                        // The safe call skips chaining when b returns null. If currentUser is
                        // null, nothing happens in this branch.
                        FirebaseAuth.getInstance(user.D0()).b(user)
                            ?.addOnCompleteListener(PhoneVerificationCallback(activity,1))
                    }
                } else {
                    activity.hideLoading()
                    // Starts empty and takes the exception's message when one exists, so both the
                    // dialog and the analytics event get the error text.
                    var message: String? = ""
                    if (task.exception != null && task.exception!!.message != null) {
                        if (task.exception != null) {
                            message = task.exception!!.message

                        }
                    }

                    // Invalid credentials replace the raw message with the localized invalid-code
                    // text, which is then also sent as the event source.
                    if (task.exception is FirebaseAuthInvalidCredentialsException) {
                        message = activity.getString(R.string.verification_code_invalid)
                        // The dialog is shown only while the activity is alive, because showing
                        // one on a finishing or destroyed activity fails.
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            val builder = AlertDialogBuilder(activity)
                            builder.setMessage(message)
                            builder.setPositiveText(activity.getString(R.string.ok))
                            builder.setListener(DismissCallback(24))
                            builder.show()
                        }
                    } else if (task.exception != null && !activity.isFinishing && !activity.isDestroyed) {
                        val builder = AlertDialogBuilder(activity)
                        builder.setMessage(message ?: "")
                        builder.setPositiveText(activity.getString(R.string.ok))
                        builder.setListener(
                            DismissCallback(24)
                        )
                        builder.show()
                    }

                    val map: MutableMap<String, String?> =
                        HashMap()
                    map["source"] = message ?: ""
                    map["from"] = "Verification Code"
                    CleverTapTracker.getInstance()
                        .trackEvent(
                            CleverTapConstant.CleverTapModule.REGISTRATION,
                            map,
                            CleverTapConstant.RegistrationModule.RegistrationEvents.VERIFICATION_CODE_ERROR
                        )
                }

            }
            else ->{
                // Any non-zero mode is assumed to be the token step.
                if (task.isSuccessful) {
                    PrefsHelper.saveString(
                         "ACCESS_TOKEN", (task.result as GetTokenResult).token
                    )
                // Here the value comes before the key, the reverse of the saveString calls; it
                // stores the time the token was saved, in milliseconds.
                PrefsHelper.saveLong(
                         Calendar.getInstance().timeInMillis,
                         "ACCESS_TOKEN_TIME"
                    )

                    PrefsHelper.saveBoolean(
                         "IS_ALL_VISITED_WIZARD", true
                    )

                    PrefsHelper.saveBoolean(
                         "IS_APP_LAUNCHED", true
                    )
                    val request = CommonRequest()
                    request.apply {
                        this.countryCode = activity.verificationId
                        this.phone = activity.phoneNumber
                        this.timezone = AppUtils.getDefaultTimeZoneId()
                        this.isDifferentPhone = "1"
                        this.safetyPermissionStatus = AppUtils.getMissingPermissionIds()
                        this.refFlow = IntentExtras2.refFlow
                        this.apiVersion = "8"
                        this.userRegion = Locale.getDefault().country
                    }
                    // The request runs on SemaphoreConstants.TAKEN_SCHEDULER and its result is
                    // delivered on the main thread to CallbackHandler, so the handler can touch
                    // the activity.
                    ApiClient.forOtozen().api().login(request).
                    subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER).
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribe(CallbackHandler(activity, request,false,7 ))
                } else activity.hideLoading()
            }
        }

    }

}

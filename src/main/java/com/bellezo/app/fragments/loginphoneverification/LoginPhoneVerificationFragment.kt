/*
 * Shows a six-character code entry screen and connects its views to the hosting phone number
 * activity. Tapping the number text asks the activity to send a new code, and the verify button
 * passes the trimmed code to the activity's login call. startResendTimer disables and rebuilds the
 * resend link through setupResendLink each time it runs. binding is filled in onCreateView, so
 * onViewCreated depends on it; all wiring is skipped while phoneNumberActivity is null. On
 * destroy, the activity title is reset, the login phone number fragment's submit flag is cleared
 * and a login screen event is tracked.
 */
package com.bellezo.app.fragments.loginphoneverification

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.bellezo.app.R
import com.bellezo.app.activities.phonenumber.ActPhoneNumber
import com.bellezo.app.helper.setSafeClickListener

import velretor.com.blellibrary.clever.CleverTapConstant.CleverTapModule
import velretor.com.blellibrary.clever.CleverTapConstant.RegistrationModule.RegistrationEvents

import unnamed.CleverTapTracker
import unnamed.BaseFragment
import unnamed.CodeInputBinding
import unnamed.ResendCodeSpan
import unnamed.ResendTimer
import unnamed.TextChangeListener
import unnamed.UiEventTask

class LoginPhoneVerificationFragment : BaseFragment() {
    /**
     * Stays null until onCreateView builds it, so every use goes through a safe call.
     */
    var binding: CodeInputBinding? = null
    var phoneNumberActivity: ActPhoneNumber? = null
    /**
     * Blocks repeated sendOtp calls from quick taps; it becomes true on the first tap, and nothing
     * in this class sets it back to false.
     */
    var resendPending: Boolean = false
    var maskedNumber: String = ""
    var countryCode: String = ""
    var codeEntryTracked = false

    fun setupResendLink(underline: Boolean) {
        // "Resend" appears only once, so indexOf and lastIndexOf find the same spot and the span
        // covers index 36 up to 42, the word alone without the period.
        val spannable = SpannableStringBuilder("Didn't receive a verification code? Resend.")
        spannable.setSpan(
            ResendCodeSpan(this, underline, 0),
            spannable.indexOf("Resend"),
            spannable.lastIndexOf("Resend") + "Resend".length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding?.txtResendCode?.apply {
            text = spannable
            // LinkMovementMethod is needed for the clickable span to receive taps, and the
            // transparent highlight hides the colored box shown on press.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }
    }

    /**
     * Trims spaces and control characters, then needs exactly six characters; with no binding the
     * text is the string "null", whose length is 4, so the result is false.
     */
    fun isCodeComplete() = binding?.edtOTP?.text.toString().trim { it <= ' ' }.length == 6
    fun startResendTimer() {
        // Skips the work when the fragment is detached, because the views and the timer need a
        // live host.
        if (activity != null && isAdded) {
            binding?.apply {
                lnrTimer.visibility = View.VISIBLE
                txtResendCode.isEnabled = false
                setupResendLink(false)
                ResendTimer(this, this@LoginPhoneVerificationFragment).start()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.frag_login_phone_verification, container, false)

        // Every child view of the layout is required
        fun <T : View> requireChild(id: Int): T = view.findViewById(id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        binding = CodeInputBinding(
            view as LinearLayout,
            requireChild(R.id.edtOTP),
            requireChild(R.id.lnrTimer),
            requireChild(R.id.txtNeedCorrectCode),
            requireChild(R.id.txtResendCode),
            requireChild(R.id.txtTimer),
            requireChild(R.id.txtVerifyCode)
        )

        return view
    }

    override fun onDestroy() {
        // Puts the activity title back to its phone-number text, because that screen is shown
        // again once this one is gone.
        phoneNumberActivity?.binding?.txtTitle?.text = phoneNumberActivity?.getString(R.string.enter_your_phone)

        // Finds the fragment by its class name tag; if it is not present, nothing is reset or
        // tracked.
        val parentFragment = requireActivity().supportFragmentManager.findFragmentByTag(FragLoginPhoneNumber::class.java.name) as FragLoginPhoneNumber?
        parentFragment?.let {
            parentFragment.isSubmitting = false // Reset flag in FragLoginPhoneNumber when this fragment is destroyed
            val cleverTap = CleverTapTracker.getInstance()
            cleverTap?.track(CleverTapModule.REGISTRATION, HashMap<String, Any>(), RegistrationEvents.ENTERED_IN_LOGIN_SCREEN)
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val cleverTap = CleverTapTracker.getInstance()
        // Tracked on every view creation, so recreating the view logs the event again.
        cleverTap?.track(CleverTapModule.REGISTRATION, HashMap<String, Any>(), RegistrationEvents.ENTERED_IN_VERIFICATION_CODE_SCREEN)

        binding?.let { binder ->
            if (phoneNumberActivity != null) {
                binder.apply {
                    // The text gets a leading space and a trailing period, so "+1" and "***1234"
                    // give " +1 ***1234.".
                    txtNeedCorrectCode.text = " $countryCode $maskedNumber."

                    txtNeedCorrectCode.setOnClickListener {
                        if (!resendPending && activity != null && isAdded) {
                            resendPending = true
                            phoneNumberActivity!!.sendOtp()
                        }
                    }

                    // Start resend timer
                    startResendTimer()

                    // Verify button setup
                    val btn = txtVerifyCode
                    btn.setSafeClickListener {
                        phoneNumberActivity?.loginUser(edtOTP.text.toString().trim())
                    }
                    // The button starts disabled, and nothing in this block enables it again.
                    btn.isEnabled = false

                    // OTP text watcher
                    val editText = edtOTP
                    editText.requestFocus()
                    editText.addTextChangedListener(TextChangeListener(this@LoginPhoneVerificationFragment, 14))

                    // Runs the task on the main thread 500 ms later with this binding, once the
                    // focus request above has been handled.
                    Handler(Looper.getMainLooper()).postDelayed(UiEventTask(23, this@LoginPhoneVerificationFragment, this), 500L)
                }
            }
        }
    }
}

/*
 * Drives the phone-number login screen. It logs the screen entry, loads countries with dial codes,
 * and preselects the one matching the device locale. The Done button stays disabled until
 * updateDoneButtonState accepts the number for the selected country. A tap on Done logs the full
 * number, checks the inputs, then passes dial code, number and loginType to the host
 * ActPhoneNumber's handleVerifyLocal. phoneNumberActivity must be set before onViewCreated, or
 * none of the views get listeners.
 */
package com.bellezo.app.fragments.loginphoneverification

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.phonenumber.ActPhoneNumber
import com.bellezo.app.framework.CountryCodeNameClass
import com.bellezo.app.helper.isValidPhoneNumber
import com.bellezo.app.helper.setSafeClickListener

import java.util.Locale

import velretor.com.blellibrary.clever.CleverTapConstant

import unnamed.AlertDialogBuilder
import unnamed.ApiCallback2
import unnamed.AppUtils
import unnamed.BaseFragment
import unnamed.CleverTapTracker
import unnamed.ColorUtils
import unnamed.DismissCallback
import unnamed.FieldTextWatcher
import unnamed.FragLoginPhoneNumberBinding
import unnamed.LinkClickAction
import unnamed.LinkClickSpan
import unnamed.LinkSpec

class FragLoginPhoneNumber : BaseFragment() {

    /**
     * Set by the host before the view is created; when it is null, onViewCreated leaves every
     * control unwired.
     */
    var phoneNumberActivity: ActPhoneNumber? = null
    var selectedCountry: CountryCodeNameClass? = null
    /**
     * Passed through unchanged to handleVerifyLocal.
     */
    var loginType = 0

    var isSubmitting: Boolean = false
    var binding: FragLoginPhoneNumberBinding? = null
    /**
     * Replaced in onViewCreated, and the same list instance is handed to each country sheet.
     */
    var countries = ArrayList<CountryCodeNameClass>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
    = FragLoginPhoneNumberBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset each time a new view is created for this fragment.
        isSubmitting = false
        CleverTapTracker.getInstance()?.trackEvent(
            CleverTapConstant.CleverTapModule.REGISTRATION,
            HashMap(),
            CleverTapConstant.RegistrationModule.RegistrationEvents.ENTERED_IN_LOGIN_SCREEN
        )
        binding?.let { c2 ->
            if (phoneNumberActivity == null) return@let
            countries = AppUtils.getCountryListWithZip(activity)
            // Starts disabled because no number has been typed yet; the text watcher below is what
            // enables it later.
            c2.txtDone.isEnabled = false
            c2.edtNumber.addTextChangedListener(FieldTextWatcher(this, c2, 2))
            c2.txtDone.setSafeClickListener {
                binding?.let { b ->
                    val m = HashMap<String, String?>()
                    val dialCode = b.txtIsoCode.text.toString().trim()
                    val number = b.edtNumber.text.toString().trim()
                    // Dial code and number are joined with nothing between them, so "+44" and
                    // "7700900000" are logged as "+447700900000".
                    m["phone_number"] = dialCode + number
                    CleverTapTracker.getInstance()?.trackEvent(
                        CleverTapConstant.CleverTapModule.REGISTRATION,
                        m,
                        CleverTapConstant.RegistrationModule.RegistrationEvents.PHONE_NUMBER_SEND_BUTTON_TAPPED
                    )
                    // Validation runs after the tap event is logged, so rejected attempts are
                    // still tracked.
                    binding?.let { current ->
                        if (current.txtIsoCode.text.toString().trim().isEmpty()) {
                            AppUtils.showToastOnMain(getBaseActivity(), getString(R.string.please_enter_country))
                            // This leaves the whole click handler, so handleVerifyLocal is not
                            // reached.
                            return@setSafeClickListener
                        }
                        // A number whose first digit is 1 is stopped here with an alert and never
                        // reaches verification.
                        if (current.edtNumber.text.toString().isNotEmpty() && current.edtNumber.text.toString().startsWith("1")) {
                            AlertDialogBuilder(getBaseActivity()).apply {
                                title = "Enter the phone number"
                                positiveButtonText = getString(R.string.ok)
                                onPositive = DismissCallback(16)
                            }.show()
                            return@setSafeClickListener
                        }
                    }

                    // Verification is handed to the host activity only while isActivityReady
                    // reports true.
                    if (isActivityReady()) {
                        phoneNumberActivity?.handleVerifyLocal(
                            b.txtIsoCode.text.toString().trim(),
                            b.edtNumber.text.toString().trim(),
                            loginType
                        )
                    }
                }
            }

            c2.lnrCountryCode.setSafeClickListener {
                CountryCodeBottomSheetDialog(
                    countries,
                    ApiCallback2(this, c2, false, 27)
                ).apply {
                    // The tag lookup stops a second sheet from stacking on the first when the row
                    // is tapped again while one is showing.
                    if (this@FragLoginPhoneNumber.childFragmentManager.findFragmentByTag(CountryCodeBottomSheetDialog::class.java.name) == null) {
                        show(this@FragLoginPhoneNumber.childFragmentManager, CountryCodeBottomSheetDialog::class.java.name)
                    }
                }
            }

            // Only preselect when exactly one country matches the device locale
            selectedCountry = countries.singleOrNull { it.countryShortName == Locale.getDefault().country }
            // If no country, or more than one, matches the locale, the dial code and flag fields
            // stay blank and the user has to pick one.
            selectedCountry?.let {
                c2.txtIsoCode.text = it.countryZipCode
                c2.txtCountryFlag.text = it.countryFlag
            }

            val links = arrayOf(
                LinkSpec("Terms of Service", LinkClickAction(this, 0)),
                LinkSpec("Privacy Policy", LinkClickAction(this, 1))
            )

            val fullText = "By signing up, you agree to our\nTerms of Service and Privacy Policy."
            val spannable = SpannableString(fullText)

            for (link in links) {
                val text = link.text
                // Each phrase occurs once in fullText, so indexOf and lastIndexOf find the same
                // place; "Terms of Service" starts at 32 (after the 31 characters and the newline)
                // and the span ends at 48.
                val start = fullText.indexOf(text)
                val end = fullText.lastIndexOf(text) + text.length

                spannable.setSpan(
                    LinkClickSpan(link, 1),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            binding?.txtTermAndCondition?.apply {
                text = spannable
                // LinkMovementMethod is what makes the ClickableSpans respond to taps.
                movementMethod = LinkMovementMethod.getInstance()
                // Stops the tapped link from showing a coloured highlight.
                highlightColor = Color.TRANSPARENT
            }
        }
    }

    companion object {
        @JvmStatic
        fun updateDoneButtonState(b: FragLoginPhoneNumber, c: FragLoginPhoneNumberBinding) {
            val name = c.txtIsoCode.text.toString()
            val number = c.edtNumber.text.toString()
            val isValid =
                number.isValidPhoneNumber(b.selectedCountry?.countryShortName.orEmpty())

            with(c.txtDone) {
                val actSplash = App.instance
                // The enabled state and the text colour are set together, so a dimmed label always
                // means Done cannot be tapped.
                isEnabled = isValid
                setTextColor(
                    if (isValid) {
                        ColorUtils.getColor(actSplash, R.color.white)
                    } else {
                        ColorUtils.getColor(actSplash, R.color.white_tra)
                    }
                )
            }
        }
    }

    // Set once the phone-number entering event is sent, so it goes out once per screen.
    var isPhoneNumberTracked = false
}

package com.bellezo.app.activities.phonenumber

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.bellezo.app.R
import com.bellezo.app.activities.baseclass.ActBase
import com.bellezo.app.fragments.loginphoneverification.FragLoginPhoneNumber
import com.bellezo.app.helper.Constant
import java.util.concurrent.TimeUnit
import unnamed.ApiCallback2
import unnamed.PhoneVerificationCallback
import unnamed.PhoneVerificationCallbacks
import unnamed.ViewLookup

class ActPhoneNumber: ActBase() {

    /**
     * Starts at zero for each new activity instance.
     */
    var attemptCount = 0
    lateinit var binding: ApiCallback2
    val clickListener = PhoneVerificationCallbacks(this, 0)

    var resendToken: PhoneAuthProvider.ForceResendingToken? = null
    /**
     * Holds the dial code picked on the login screen (handleVerifyLocal); onCodeSent keeps the
     * verification id in countryCode.
     */
    var verificationId: String = ""
    var countryCode: String = ""
    var phoneNumber: String = ""

    override fun dispatch(){
        // With only the login fragment left on the stack, popping would show an empty container,
        // so the activity closes instead.
        if (supportFragmentManager.backStackEntryCount == 1){
            finish()
            return
        }
        supportFragmentManager.popBackStack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.act_phonenumber_main, null, false)
        // The container is only checked for presence, because the fragment transaction below finds
        // it by id.
        if (ViewLookup.findChildViewById(view, R.id.fragContainer) as FrameLayout? == null) {
            throw missingView(view, R.id.fragContainer)
        }
        val txtTitle = ViewLookup.findChildViewById(view, R.id.txtTitle) as TextView?
            ?: throw missingView(view, R.id.txtTitle)
        val root = view as LinearLayout
        // The container is not passed to the binding, only the root and the title.
        binding = ApiCallback2(root, txtTitle, false, 7)
        setContentView(root)

        var fragLoginPhoneNumber = FragLoginPhoneNumber()
        fragLoginPhoneNumber.phoneNumberActivity = this
        fragLoginPhoneNumber.loginType = 0
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // Adding to the back stack is what makes the entry count reach 1, which dispatch relies on
        // to finish rather than pop.
        transaction.addToBackStack(FragLoginPhoneNumber::class.java.name)
        transaction.replace(R.id.fragContainer, fragLoginPhoneNumber, FragLoginPhoneNumber::class.java.name)
        // Allowing state loss means the first fragment is still added if state was already saved,
        // at the cost of the transaction not being restored.
        transaction.commitAllowingStateLoss()

    }

    /**
     * Done on the login screen: keeps the dial code and number and has a code sent to them.
     */
    fun handleVerifyLocal(dialCode: String, number: String, loginType: Int) {
        // A number sent before makes this one a correction, as onCodeSent tracks it.
        if (phoneNumber.isNotEmpty()) attemptCount++
        verificationId = dialCode
        phoneNumber = number
        sendOtp()
    }

    /**
     * Has Firebase send a code to the number held; clickListener hears how it went.
     */
    fun sendOtp() {
        showLoading()
        PhoneAuthProvider.verifyPhoneNumber(
            PhoneAuthOptions.newBuilder(FirebaseAuth.getInstance())
                .setActivity(this)
                .setPhoneNumber(verificationId + phoneNumber)
                .setTimeout(Constant.VERIFICATION_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .setCallbacks(clickListener)
                .build()
        )
    }

    /**
     * Verify on the code screen: signs in with the typed code and the id onCodeSent stored.
     */
    fun loginUser(code: String) {
        showLoading()
        FirebaseAuth.getInstance().signInWithCredential(PhoneAuthProvider.getCredential(countryCode, code))
            .addOnCompleteListener(this, PhoneVerificationCallback(this, 0))
    }

    // Builds the error thrown when a required view is absent from the inflated layout
    private fun missingView(view: View, id: Int): NullPointerException {
        val resourceName = view.resources.getResourceName(id)
        return NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    companion object{
        const val DEFAULT_STATE = 0
    }
}

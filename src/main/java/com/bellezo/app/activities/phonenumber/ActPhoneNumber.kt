package com.bellezo.app.activities.phonenumber

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.google.firebase.auth.PhoneAuthProvider
import com.bellezo.app.R
import com.bellezo.app.activities.baseclass.ActBase
import com.bellezo.app.fragments.loginphoneverification.FragLoginPhoneNumber
import unnamed.ApiCallback2
import unnamed.FragmentTransactionHelper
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
     * Empty until the phone verification flow supplies an id.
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
        fragLoginPhoneNumber.hostActivity = this
        fragLoginPhoneNumber.loginType = 0
        val fragmentManager = supportFragmentManager
        val transaction = FragmentTransactionHelper.beginTransaction(fragmentManager, fragmentManager)
        // Adding to the back stack is what makes the entry count reach 1, which dispatch relies on
        // to finish rather than pop.
        transaction.addToBackStack(FragLoginPhoneNumber::class.java.name)
        transaction.replace(R.id.fragContainer, fragLoginPhoneNumber, FragLoginPhoneNumber::class.java.name)
        // Allowing state loss means the first fragment is still added if state was already saved,
        // at the cost of the transaction not being restored.
        transaction.commitAllowingStateLoss()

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

/*
 * Hosts the persona step of onboarding. onCreate shows the persona selection fragment.
 * showPersonaFragment can stack a family-safety fragment for the chosen persona on top of it.
 * submitPersona posts the persona, driving mode and optional course state to the API and hands the
 * response to PersonaSubmitObserver on the main thread. connectionLauncher forwards a successful
 * result from the family step to FamilyClickListener.
 */
package com.bellezo.app.activities.onboarding

import android.app.Activity
import android.os.Bundle

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentTransaction

import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.baseclass.ActBase
import com.bellezo.app.framework.commonclass.CommonRequest
import com.bellezo.app.helper.Constant

import unnamed.ApiClient
import unnamed.PersonaSubmitObserver
import unnamed.FamilyClickListener
import unnamed.FamilySafetyFragment
import unnamed.JsonConverter
import unnamed.PersonaCallback
import unnamed.PersonaSelectionFragment
import unnamed.SemaphoreConstants
import io.reactivex.android.schedulers.AndroidSchedulers

class ActOnBoardingPersona : ActBase() {

    override fun dispatch() {

    }

    // The family step (ActShareBuddyFlow) reports back here once people are added or skipped.
    val connectionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Canceled or other non-OK results are ignored.
        if (it.resultCode == Activity.RESULT_OK) FamilyClickListener.afterConnections(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_on_boarding_main_persona)
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragContainer, PersonaSelectionFragment(), PersonaSelectionFragment::class.java.name)
            .commitAllowingStateLoss()
    }

    enum class NavigateScreenName {
        DASHBOARD,
        ADD_PROFILE
    }

    /**
     * Shows the loading indicator first, then builds the request from the user id and the
     * persona's numeric id, sent as a string.
     */
    fun submitPersona(personaId: Constant.PersonaID, drivingMode: Boolean, callback: PersonaCallback, aceabilitySelection: Int) {
        showLoading()
        val commonRequest = CommonRequest()
        commonRequest.userId = App.getUserId()
        commonRequest.personaId = personaId.id.toString()
        // Zero means the course state was not chosen, so the field stays unset. Example: a
        // selection of 2 is sent as "2".
        if (aceabilitySelection != 0) commonRequest.aceableCourseState = aceabilitySelection.toString()
        // Any non-driving choice maps to NONE, so the field always carries one of the two ids.
        if (drivingMode) commonRequest.drivingModeType = Constant.DrivingModeType.SD.id
        else commonRequest.drivingModeType = Constant.DrivingModeType.NONE.id
        JsonConverter().toJson(commonRequest)
        // The request runs on the scheduler given to subscribeOn and is observed on the main
        // thread. The result goes to PersonaSubmitObserver, which also receives the request, the
        // persona and the callback.
        ApiClient.getInstance().api().postRequest(commonRequest)
            .subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(PersonaSubmitObserver(this, drivingMode, commonRequest, callback, personaId))
    }

    companion object {
        /**
         * Uses add rather than replace and puts the step on the back stack under the fragment's
         * class name, so back pops it and shows the selection fragment again. The persona id goes
         * into the arguments under personaType.
         */
        fun showPersonaFragment(baseActivity: ActOnBoardingPersona, personaEnum: Constant.PersonaID) {
            val fragmentManager = baseActivity.supportFragmentManager
            val fragmentTransaction = fragmentManager?.beginTransaction()
            if (fragmentTransaction != null) {
                val personaFragment = FamilySafetyFragment()
                val bundle = Bundle()
                bundle.putSerializable("personaType", personaEnum.id)
                personaFragment.arguments = bundle
                fragmentTransaction.add(R.id.fragContainer, personaFragment, FamilySafetyFragment::class.java.name)
                fragmentTransaction.addToBackStack(FamilySafetyFragment::class.java.name)
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                fragmentTransaction.commitAllowingStateLoss()
            }
        }
    }
}

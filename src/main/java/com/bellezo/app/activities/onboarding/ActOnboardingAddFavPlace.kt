/*
 * Runs an onboarding screen where the user picks one of four fixed place options or a custom
 * label, then moves on to the setup-done screen. onCreate inflates the layout, checks that every
 * required view exists, builds the binding, preselects option "1" and attaches a click listener to
 * each option row and to the setup button. The selected state of the five option icons is the only
 * record of the choice: selectOption writes it and getSelectedOption reads it back.
 * registerListeners subscribes locationListener to the shared AddressFormatter instance and
 * onDestroy removes it again, so a subscription never outlives the activity.
 */
package com.bellezo.app.activities.onboarding

import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bellezo.app.R
import com.bellezo.app.activities.baseclass.ActBase
import unnamed.ActSosButtonCancelBinding
import unnamed.AddressFormatter
import unnamed.AppEventHelper
import unnamed.CancelResultCallback
import unnamed.FavPlaceClickListener
import unnamed.ViewFinder

/**
 * The screen's state lives in binding, which is set once in onCreate and stays null if a required
 * view is missing, because onCreate then throws before assigning it.
 */
class ActOnboardingAddFavPlace : ActBase() {
    @JvmField
    var binding: ActSosButtonCancelBinding? = null
    @JvmField
    val locationListener = CancelResultCallback(
        this,
        7
    )
    @JvmField
    var location: Location? = null

    // Options "1" to "4" are fixed places; any other option is a custom label with its own title field.
    fun selectOption(option: String) {
        // Every icon is cleared first, so at most one option ends up selected after the call. For
        // example, selecting "3" after "1" leaves only the third icon selected.
        binding?.firstOptionIcon?.isSelected = false;
        binding?.secondOptionIcon?.isSelected = false;
        binding?.thirdOptionIcon?.isSelected = false;
        binding?.fourthOptionIcon?.isSelected = false;
        binding?.customOptionIcon?.isSelected = false;

        // The custom title field is hidden by default and shown again only in the else branch
        // below.
        binding?.customTitleInput?.visibility = View.GONE;

        when (option) {
            "1" -> {
                binding?.firstOptionIcon?.isSelected = true
            }

            "2" -> {
                binding?.secondOptionIcon?.isSelected = true
            }


            "3" -> {
                binding?.thirdOptionIcon?.isSelected = true
            }

            "4" -> {
                binding?.fourthOptionIcon?.isSelected = true
            }

            else -> {
                binding?.customTitleInput?.visibility = View.VISIBLE;
                binding?.customOptionIcon?.isSelected = true
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.act_onboarding_add_fav_place, null, false)
        // Id of the view being looked up; reported if that view is missing
        var missingId = R.id.edtTitle
        // A null lookup returns only from this labeled block, not from onCreate. Control then
        // falls through to the throw at the end of the method.
        run bind@{
            val edtTitle = ViewFinder.findChildViewById(view, R.id.edtTitle) as EditText? ?: return@bind
            missingId = R.id.frmToolBar
            // This view, like the other unassigned lookups, is not stored. Checking it here still
            // makes a layout without it fail.
            ViewFinder.findChildViewById(view, R.id.frmToolBar) as FrameLayout? ?: return@bind
            missingId = R.id.imgActivity
            val imgActivity = ViewFinder.findChildViewById(view, R.id.imgActivity) as ImageView? ?: return@bind
            missingId = R.id.imgCustomLabel
            val imgCustomLabel = ViewFinder.findChildViewById(view, R.id.imgCustomLabel) as ImageView? ?: return@bind
            missingId = R.id.imgHome
            val imgHome = ViewFinder.findChildViewById(view, R.id.imgHome) as ImageView? ?: return@bind
            missingId = R.id.imgSchool
            val imgSchool = ViewFinder.findChildViewById(view, R.id.imgSchool) as ImageView? ?: return@bind
            missingId = R.id.imgSetup
            ViewFinder.findChildViewById(view, R.id.imgSetup) as ImageView? ?: return@bind
            missingId = R.id.imgWork
            val imgWork = ViewFinder.findChildViewById(view, R.id.imgWork) as ImageView? ?: return@bind
            missingId = R.id.lnrActivity
            val lnrActivity = ViewFinder.findChildViewById(view, R.id.lnrActivity) as LinearLayout? ?: return@bind
            missingId = R.id.lnrCustomLabel
            val lnrCustomLabel = ViewFinder.findChildViewById(view, R.id.lnrCustomLabel) as LinearLayout? ?: return@bind
            missingId = R.id.lnrHome
            val lnrHome = ViewFinder.findChildViewById(view, R.id.lnrHome) as LinearLayout? ?: return@bind
            missingId = R.id.lnrSchool
            val lnrSchool = ViewFinder.findChildViewById(view, R.id.lnrSchool) as LinearLayout? ?: return@bind
            missingId = R.id.lnrWork
            val lnrWork = ViewFinder.findChildViewById(view, R.id.lnrWork) as LinearLayout? ?: return@bind
            missingId = R.id.txtDescription
            ViewFinder.findChildViewById(view, R.id.txtDescription) as TextView? ?: return@bind
            missingId = R.id.txtSetup
            val txtSetup = ViewFinder.findChildViewById(view, R.id.txtSetup) as TextView? ?: return@bind
            missingId = R.id.txtTitle
            ViewFinder.findChildViewById(view, R.id.txtTitle) as TextView? ?: return@bind
            missingId = R.id.txtToolbarTitle
            ViewFinder.findChildViewById(view, R.id.txtToolbarTitle) as TextView? ?: return@bind

            // The cast throws a ClassCastException if the root of the inflated layout is not a
            // LinearLayout.
            val root = view as LinearLayout
            binding = ActSosButtonCancelBinding(
                root,
                edtTitle,
                imgActivity,
                imgCustomLabel,
                imgHome,
                imgSchool,
                imgWork,
                lnrActivity,
                lnrCustomLabel,
                lnrHome,
                lnrSchool,
                lnrWork,
                txtSetup
            )
            setContentView(root)
            // The first option is preselected before any click listener is attached, so the screen
            // never starts with no choice.
            selectOption("1")
            // Each row gets its own listener keyed by a number from defaultValue (0) through 5;
            // the setup button below uses 5.
            binding?.firstOptionRow?.setOnClickListener(
                FavPlaceClickListener(
                    this,
                    defaultValue
                )
            )
            binding?.secondOptionRow?.setOnClickListener(
                FavPlaceClickListener(
                    this,
                    1
                )
            )
            binding?.thirdOptionRow?.setOnClickListener(
                FavPlaceClickListener(
                    this,
                    2
                )
            )
            binding?.fourthOptionRow?.setOnClickListener(
                FavPlaceClickListener(
                    this,
                    3
                )
            )
            binding?.customOptionRow?.setOnClickListener(
                FavPlaceClickListener(
                    this,
                    4
                )
            )
            binding?.setupButton?.setOnClickListener(
                FavPlaceClickListener(
                    this,
                    5
                )
            )
            // This return leaves onCreate after a successful bind, so the throw below runs only
            // when a lookup failed.
            return
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    fun registerListeners() {
        // showLoading runs before the subscription, so the loading state is already visible when
        // the callback can first fire.
        showLoading()
        // Removing before adding keeps repeated calls from registering the callback twice, as long
        // as removeListener drops an earlier registration.
        AddressFormatter.getInstance().removeListener(
            locationListener
        )
        AddressFormatter.getInstance().addListener(
            locationListener
        )
    }

    override fun onDestroy() {
        // The callback is detached before super.onDestroy, so the shared AddressFormatter instance
        // stops holding a reference to this destroyed activity.
        AddressFormatter.getInstance().removeListener(
            locationListener
        )
        super.onDestroy()
    }

    companion object {
        const val defaultValue = 0

        @JvmStatic
        fun openSetupDone(
            onboardingAddFavPlace: ActOnboardingAddFavPlace,
            isSuccess: Boolean
        ) {
            if (isSuccess) {
                // The helper instance is created lazily while holding the class lock, so
                // concurrent callers share a single AppEventHelper.
                val eventHelper = synchronized(AppEventHelper::class.java) {
                    if (AppEventHelper.instance == null) {
                        AppEventHelper.instance = AppEventHelper(0)
                    }
                    AppEventHelper.instance
                }
                if (eventHelper != null) {
                    AppEventHelper.sendFavoritePlaceEvent(
                        true,
                        true,
                        true
                    )
                }
            }
            // Navigation happens whether or not isSuccess is true; only the event is skipped on
            // failure.
            val intent = Intent(
                onboardingAddFavPlace,
                ActOnBoardingSetupDone::class.java
            )
            onboardingAddFavPlace.startActivity(intent)
            // Finishing removes this screen from the back stack once the next screen starts.
            onboardingAddFavPlace.finish()
        }

        @JvmStatic
        fun getSelectedOption(onboardingAddFavPlace: ActOnboardingAddFavPlace): String {
            // The icons are checked in a fixed order, and "5" is returned whenever none of the
            // first four is selected, including when binding is null.
            return if (onboardingAddFavPlace.binding?.firstOptionIcon?.isSelected == true)
                "1"
            else if (onboardingAddFavPlace.binding?.secondOptionIcon?.isSelected == true)
                "2"
            else if (onboardingAddFavPlace.binding?.thirdOptionIcon?.isSelected == true)
                "3"
            else if (onboardingAddFavPlace.binding?.fourthOptionIcon?.isSelected == true)
                "4"
            else
                "5"
        }
    }
}

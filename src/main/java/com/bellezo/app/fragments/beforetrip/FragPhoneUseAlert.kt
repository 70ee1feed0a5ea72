/*
 * Shows the phone-usage alert settings screen. onCreateView looks up each required view in a fixed
 * order and builds the binding, then calls bindScreen. bindScreen fills in the text, wires the
 * toggle to a saved preference, and uses the access level and App.nextTripMode to decide whether
 * to restore the toggle, force it off, or show the mode popup. It also adds or removes the bottom
 * carousel child fragment, and schedules the pending push navigation once.
 */
package com.bellezo.app.fragments.beforetrip

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.afollestad.materialdialogs.MaterialDialog
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.navigation.PushNavigationClass
import com.bellezo.app.helper.Constant.DistanceStandardEnum
import com.bellezo.app.helper.setSafeClickListener
import com.bellezo.app.databinding.DialogSpeedAlertBinding
import unnamed.ActCheckInBinding
import unnamed.PhoneUsageStayRiderListener
import unnamed.PhoneUsageSwitchDriverListener
import unnamed.AlertDialogBuilder
import unnamed.AppUtils
import unnamed.BaseFragment
import unnamed.CheerSheetBinding
import unnamed.PrefsHelper
import unnamed.ViewBindingUtils
import unnamed.WatchVideoClickListener

class FragPhoneUseAlert : BaseFragment() {
    /**
     * Stays null until every required view is found, so bindScreen does nothing if it is called
     * before that.
     */
    var binding: CheerSheetBinding? = null
    /**
     * Used by bindScreen and then cleared, so a given navigation is scheduled only once.
     */
    var pushNavigation: PushNavigationClass? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(R.layout.frag_phone_use_alert, container, false)
        // Required views are checked in order; the first missing one is reported
        var missingId = R.id.fragContainer
        // fragContainer, txtEmergencyDispatch, txtLearnMore and txtTitle are only checked here and
        // are not passed to the binding; fragContainer is later the target of the carousel
        // replace.
        if ((ViewBindingUtils.findChildViewById(view, R.id.fragContainer) as FrameLayout?) != null) {
            missingId = R.id.imgBack
            val imgBack = ViewBindingUtils.findChildViewById(view, R.id.imgBack) as ImageView?
            if (imgBack != null) {
                missingId = R.id.imgPhoneUsage
                val imgPhoneUsage =
                    ViewBindingUtils.findChildViewById(view, R.id.imgPhoneUsage) as ImageView?
                if (imgPhoneUsage != null) {
                    missingId = R.id.lnrPhoneUsageSpotLight
                    val lnrPhoneUsageSpotLight =
                        ViewBindingUtils.findChildViewById(view, R.id.lnrPhoneUsageSpotLight) as LinearLayout?
                    if (lnrPhoneUsageSpotLight != null) {
                        missingId = R.id.lnrWatchVideo
                        val lnrWatchVideo =
                            ViewBindingUtils.findChildViewById(view, R.id.lnrWatchVideo) as LinearLayout?
                        if (lnrWatchVideo != null) {
                            missingId = R.id.txtEmergencyDispatch
                            if ((ViewBindingUtils.findChildViewById(view, R.id.txtEmergencyDispatch) as TextView?) != null) {
                                missingId = R.id.txtLearnMore
                                if ((ViewBindingUtils.findChildViewById(view, R.id.txtLearnMore) as TextView?) != null) {
                                    missingId = R.id.txtPhoneUsageDes
                                    val txtPhoneUsageDes =
                                        ViewBindingUtils.findChildViewById(view, R.id.txtPhoneUsageDes) as TextView?
                                    if (txtPhoneUsageDes != null) {
                                        missingId = R.id.txtTitle
                                        if ((ViewBindingUtils.findChildViewById(view, R.id.txtTitle) as TextView?) != null) {
                                            // This cast requires the layout's root to be a
                                            // LinearLayout. bindScreen runs only after the binding
                                            // exists, so its apply block can use every view.
                                            binding = CheerSheetBinding(
                                                view as LinearLayout,
                                                imgBack,
                                                imgPhoneUsage,
                                                lnrPhoneUsageSpotLight,
                                                lnrWatchVideo,
                                                txtPhoneUsageDes,
                                                15
                                            )
                                            bindScreen()
                                            return binding?.root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId still holds the ID of the check that failed, and getResourceName turns it into
        // a readable name for the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    fun bindScreen() {
        binding?.apply {
            // The unit label is the first element of the pair that getDistanceUnit returns for
            // MPH_KPH.
            txtPhoneUsageDes.text =
                "Your phone vibrates if lifted and unlocked while driving over 10 ${AppUtils.getDistanceUnit(DistanceStandardEnum.MPH_KPH).first}"
            imgBack.setOnClickListener { baseActivity.finish() }
            // Each tap flips the selection and saves it at once, so the stored preference matches
            // the visible state after every tap.
            imgPhoneUsage.setOnClickListener {
                val isSelected = !imgPhoneUsage.isSelected
                imgPhoneUsage.isSelected = isSelected
                PrefsHelper.setBoolean("IS_PHONE_USAGE_ENABLE", isSelected)
            }
            // With full access, modes "0" and "3" restore the saved toggle, and any other mode
            // shows the popup without changing the selection. Without full access, the preference
            // is reset to false so the toggle cannot stay on.
            if (AppUtils.hasFullAccess()) {
                if (App.nextTripMode == "0") {
                    imgPhoneUsage.isSelected =
                        PrefsHelper.getBoolean("IS_PHONE_USAGE_ENABLE", false)
                } else if (App.nextTripMode == "3") {
                    imgPhoneUsage.isSelected =
                        PrefsHelper.getBoolean("IS_PHONE_USAGE_ENABLE", false)
                } else {
                    displayPopUp()
                }
            } else {
                PrefsHelper.setBoolean("IS_PHONE_USAGE_ENABLE", false)
                imgPhoneUsage.isSelected = false
            }
            // Child fragment transactions are built only while the fragment is attached.
            // commitAllowingStateLoss avoids an exception when the commit happens after the state
            // has been saved.
            if (isAdded && activity != null) {
                val supportFragmentManager: FragmentManager = childFragmentManager
                val fragmentManager = supportFragmentManager.beginTransaction()
                val fragBottomCarousel =
                    childFragmentManager.findFragmentByTag(FragCarouselBottom::class.java.name)
                if (AppUtils.hasFullAccess()) {
                    if (fragBottomCarousel != null) {
                        fragmentManager.remove(fragBottomCarousel)
                        fragmentManager.commitAllowingStateLoss()
                    }
                } else {
                    if (isAdded) {
                        val fragmentBottomCarousel = FragCarouselBottom().apply {
                            carouselType = FragCarouselBottom.CarouselType.PHONE_USAGE_SCREEN
                        }
                        // replace swaps in a new PHONE_USAGE_SCREEN carousel, so calling
                        // bindScreen again leaves a single carousel in fragContainer.
                        fragmentManager.replace(
                            R.id.fragContainer,
                            fragmentBottomCarousel,
                            FragCarouselBottom::class.java.name
                        )
                        fragmentManager.commitAllowingStateLoss()
                    }
                }
            }

            // The spotlight targets the phone-usage row, with its dialog below it. A clone is
            // scheduled and the field is cleared, so a later bindScreen call schedules nothing.
            pushNavigation?.let {
                it.spotLightView = lnrPhoneUsageSpotLight
                it.spotLightDialogTop = false
                it.activity = baseActivity
                AppUtils.scheduleNavigationPush(it.clone())
                pushNavigation = null
            }
            lnrWatchVideo.setOnClickListener(WatchVideoClickListener(this@FragPhoneUseAlert, 1))
        }
    }

    @SuppressLint("SetTextI18n")
    fun displayPopUp() {
        val phoneUsageDialog = DialogSpeedAlertBinding.inflate(
            LayoutInflater.from(requireActivity())
        )
        val materialDialog = AlertDialogBuilder(requireActivity()).apply {
            setView(phoneUsageDialog.root)
            // Turning off both back-press and outside-touch cancelling forces the user to pick one
            // of the two buttons.
            cancelable = false
            canceledOnTouchOutside = false
        }.build()
        phoneUsageDialog.txtTitle.text = "Phone Usage Alerts Disabled"
        phoneUsageDialog.txtDes.text =
            "You're in Rider mode, so phone usage vibration alerts are off. Switch to Driver mode for your next trips?"
        phoneUsageDialog.txtSwitchDriver.setSafeClickListener(
            PhoneUsageSwitchDriverListener(
                materialDialog,
                this
            )
        )
        phoneUsageDialog.txtStayRider.setSafeClickListener(
            PhoneUsageStayRiderListener(materialDialog)
        )
        materialDialog.show()
    }
}

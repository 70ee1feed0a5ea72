/*
 * Shows a bottom sheet about a trial ending, with texts from reminderInfo, a feature list and two
 * buttons. onCreateView checks the required views and wraps them in a binding. onViewCreated fills
 * the views and chooses the title and description from the persona. For type "106", that choice
 * also depends on the days left. It records a preference showing that the sheet was displayed and
 * wires both buttons. Each button dismisses the sheet and may log a CleverTap display-unit click;
 * the positive button also opens the paywall. createDialog builds a BottomSheetDialog that cannot
 * be cancelled by an outside touch or the back button.
 */
package com.bellezo.app.fragments.ct.display

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.DialogMemberShipClass
import com.bellezo.app.framework.ratingInfo.display.TrialEndReminderInfoModel
import com.bellezo.app.helper.Constant.PersonaID
import com.bellezo.app.helper.setSafeClickListener

import java.util.Calendar

import velretor.com.blellibrary.clever.CleverTapConstant.MembershipModule.MembershipScreenSourceEnum
import velretor.com.blellibrary.clever.CleverTapConstant.NativeDisplayCommon.TrialEndReminderDisplayType

import unnamed.AppUtils
import unnamed.BaseDialogFragment
import unnamed.CleverTapTracker
import unnamed.BuddyAdapter
import unnamed.DialogShowListener
import unnamed.PaywallPresenter
import unnamed.PrefsHelper
import unnamed.FentenoHelper
import unnamed.ShareBuddyFlowBinding
import unnamed.ViewFinder
import com.google.android.material.bottomsheet.BottomSheetDialog

class TrialEndReminderBottomSheet : BaseDialogFragment() {

    /**
     * Stays null until onCreateView builds it. onViewCreated does nothing while it is null.
     */
    private var binding: ShareBuddyFlowBinding?= null

    /**
     * Must be assigned before the view is created. If it is still null, onViewCreated leaves the
     * layout's default texts and sets no click handlers or adapter.
     */
    @JvmField var reminderInfo: TrialEndReminderInfoModel?= null

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            R.layout.frag_trial_end_reminder_bottom_sheet,
            container,
            false
        )
        val layout = view as LinearLayout

        // Returns Nothing, so a missing view stops creation with its resource name in the message.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // lnrMultiPermission is not kept in the binding, but the layout must contain it.
        if ((ViewFinder.findChildViewById(view, R.id.lnrMultiPermission) as LinearLayout?) == null) {
            missingView(R.id.lnrMultiPermission)
        }
        val recyclerView = ViewFinder.findChildViewById(view, R.id.recyclerViewTrialEndReminder) as RecyclerView?
            ?: missingView(R.id.recyclerViewTrialEndReminder)
        val txtCancel = ViewFinder.findChildViewById(view, R.id.txtCancel) as TextView?
            ?: missingView(R.id.txtCancel)
        val txtDesc = ViewFinder.findChildViewById(view, R.id.txtDesc) as TextView?
            ?: missingView(R.id.txtDesc)
        val txtDesc1 = ViewFinder.findChildViewById(view, R.id.txtDesc1) as TextView?
            ?: missingView(R.id.txtDesc1)
        val txtTitle = ViewFinder.findChildViewById(view, R.id.txtTitle) as TextView?
            ?: missingView(R.id.txtTitle)
        val txtTitleSub = ViewFinder.findChildViewById(view, R.id.txtTitleSub) as TextView?
            ?: missingView(R.id.txtTitleSub)
        val txtTrialEndReminderButton = ViewFinder.findChildViewById(view, R.id.txtTrialEndReminderButton) as TextView?
            ?: missingView(R.id.txtTrialEndReminderButton)

        binding = ShareBuddyFlowBinding(
            layout,
            recyclerView,
            txtCancel,
            txtDesc,
            txtDesc1,
            txtTitle,
            txtTitleSub,
            txtTrialEndReminderButton,
            1
        )
        return layout
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            reminderInfo?.let { model ->
                val isTeen = App.instance.personaId == PersonaID.TEEN_DRIVER || App.instance.personaId == PersonaID.NON_DRIVER
                // title and desc are vars because the type "106" branch may replace them before
                // they are written to txtTitleSub and txtDesc.
                var title =  if (isTeen) model.trialEndReminderModel.trialEndedTitle else model.trialEndReminderModel.trialEndedTitle
                var desc =  if (isTeen) model.trialEndReminderModel.trialEndedDescTeen else model.trialEndReminderModel.trialEndedDesc

                val desc1 =  if (isTeen) model.trialEndReminderModel.trialMainDesc1Teen else model.trialEndReminderModel.trialMainDesc1Parent
                it.txtDesc1.text = desc1

                val negativeButton = model.trialEndReminderModel.buttonNegative
                it.txtCancel.text = negativeButton

                val mainTitle = model.trialEndReminderModel.trialMainTitle
                it.txtTitle.text = mainTitle

                val positiveButton = model.trialEndReminderModel.buttonPositive
                it.txtTrialEndReminderButton.text = positiveButton

                // For type "106", the days left choose the text. For 2 to 30 days, the X-days copy
                // is used. For 1 day, the singular wording is used. For 0 days, the last-day copy
                // is used. Any other count keeps the trial-ended title and description.
                if (reminderInfo?.type == "106"){
                    val pair = AppUtils.getTripExpiryRemaining()
                    // !! throws a NullPointerException if the remaining-days value is null.
                    val trialRemainingDaysDe = pair.first!!
                    // Example: 5 days replaces "<x>" with "5" in trialXDaysTitle.
                    if (trialRemainingDaysDe in 2L..30L){
                        title = pair.first?.let { days ->
                            reminderInfo?.trialEndReminderModel?.trialXDaysTitle?.replace("<x>", days.toString())
                        }
                        desc = if (isTeen){
                            reminderInfo?.trialEndReminderModel?.trialXDaysDescTeen
                        } else{
                            reminderInfo?.trialEndReminderModel?.trialXDaysDesc
                        }
                    }else if (trialRemainingDaysDe == 1L){
                        // Example: a title containing "<x> days" becomes "1 day", so the singular
                        // is shown.
                        title = pair.first?.let { days ->
                            reminderInfo?.trialEndReminderModel?.trialXDaysTitle?.replace("<x> days", "$days day")
                        }
                        desc = if (isTeen){
                            reminderInfo?.trialEndReminderModel?.trialXDaysDescTeen
                        } else{
                            reminderInfo?.trialEndReminderModel?.trialXDaysDesc
                        }
                    } else if (trialRemainingDaysDe == 0L){
                        title = reminderInfo?.trialEndReminderModel?.trialLastDayTitle
                        desc =  if (isTeen) reminderInfo?.trialEndReminderModel?.trialLastDayDescTeen else reminderInfo?.trialEndReminderModel?.trialLastDayDesc
                    }
                    // Saves the current time, with milliseconds cleared, under this key. Other
                    // reminder types only set the boolean flag in the else branch.
                    PrefsHelper.savePrefsValue(
                        Calendar.getInstance()
                            .apply { clear(Calendar.MILLISECOND) }.timeInMillis,
                        "LAST_TRIAL_END_REMINDER_ACEABLE_TIME"
                    )
                }else{
                    PrefsHelper.saveBooleanPref("IS_SHOWN_TRIAL_END_BOTTOM_SHEET", true)
                }

                it.txtTitleSub.text = title
                it.txtDesc.text = desc

                // The sheet is dismissed first. The click is logged only when unitID is non-null
                // and not empty.
                it.txtCancel.setSafeClickListener {
                    dismissDialog()
                    if (model.unitID?.isNotEmpty() == true) {
                        // Creates the CleverTapTracker singleton on first use under a class lock,
                        // so concurrent callers share one instance.
                        val registry = synchronized(CleverTapTracker::class.java) {
                            if (CleverTapTracker.instance == null) {
                                CleverTapTracker.instance = CleverTapTracker()
                            }
                            CleverTapTracker.instance
                        }
                        registry?.getCleverTapApi(App.instance)?.pushDisplayUnitClickedEventForID(model.unitID)
                    }
                }
                it.txtTrialEndReminderButton.setSafeClickListener {
                    dismissDialog()
                    if (model.unitID?.isNotEmpty() == true) {
                        val registry = synchronized(CleverTapTracker::class.java) {
                            if (CleverTapTracker.instance == null) {
                                CleverTapTracker.instance = CleverTapTracker()
                            }
                            CleverTapTracker.instance
                        }
                        registry?.getCleverTapApi(App.instance)?.pushDisplayUnitClickedEventForID(model.unitID)
                    }
                    // Describes the paywall request: the placement, the feature-details mode and
                    // CUSTOM_FREE_TRIAL_END as the screen source.
                    val membershipData = DialogMemberShipClass()
                    membershipData.placement = App.instance.getPlacementName(false)
                    membershipData.isForFeatureDetails = true
                    membershipData.screenSourceEnum = MembershipScreenSourceEnum.CUSTOM_FREE_TRIAL_END
                    try {
                        val view = PaywallPresenter(membershipData, App.instance)
                        // If App.pendingRequests already has entries, the paywall opens at once.
                        // Otherwise it opens only after getAllProducts calls back.
                        if (App.pendingRequests.isNotEmpty()){
                            view.showPaywall()
                        }else{
                            FentenoHelper.getInstance().getAllProducts {
                                view.showPaywall()
                            }
                        }
                    }catch (e: Exception){
                        e.printStackTrace()
                    }
                }
                // Outside the US, the accident-detection and emergency-service entries are removed
                // from the model's own list. singleOrNull returns null when there are zero or
                // several matches, so duplicated entries stay.
                if (!App.isUsCountry()){
                    val data = model.trialEndReminderModel.trialEndReminderListModel.singleOrNull { it.enumId == TrialEndReminderDisplayType.ACCIDENT_DETECTION.message }
                    val data1 = model.trialEndReminderModel.trialEndReminderListModel.singleOrNull { it.enumId == TrialEndReminderDisplayType.EMERGENCY_SERVICE.message }
                    if (data != null){
                        model.trialEndReminderModel.trialEndReminderListModel.remove(data)
                    }
                    if (data1 != null){
                        model.trialEndReminderModel.trialEndReminderListModel.remove(data1)
                    }
                }
                // The list, possibly filtered above, is cast to ArrayList<Any> and shown through
                // BuddyAdapter.
                val adapter = BuddyAdapter(model.trialEndReminderModel.trialEndReminderListModel as ArrayList<Any>)
                it.recyclerViewTrialEndReminder.adapter = adapter
            }
        }
    }

    override fun createDialog(): Dialog {
        val dialog = BottomSheetDialog(
            requireContext(), R.style.BottomSheetDialogTheme
        )
        // Outside touches and the back button cannot close the sheet. Only the two buttons, which
        // call dismissDialog, close it.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.dismissWithAnimation = true

        dialog.setOnShowListener(DialogShowListener(this, 6))
        return dialog
    }
}

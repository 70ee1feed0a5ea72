/*
 * Shows one of two report screens, chosen by isSpeedLimit: a list of speeding events with an
 * optional road and speed-limit entry, or a list of phone unlocks at high speed. The rows come
 * from the trip's drive score JSON or, for speeding only, from a past trip notification. Each
 * adapter calls updateSubmitButton whenever a row changes, and so do the checkbox and the two text
 * fields. updateSubmitButton reads the adapters' data and the inputs to turn the report button on
 * or off. A click on the button packs the selections into a SpeedLimitReportModel and hands it to
 * ActReportIssue.finishWithResult.
 */
package com.bellezo.app.fragments.reportissue

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import com.bellezo.app.activities.application.App
import com.bellezo.app.adapters.AdapterReportPhoneUsageIssue as AdapterReportPhoneUsageIssueViewHolder
import com.bellezo.app.adapters.AdapterReportSpeedLimitIssue as AdapterReportSpeedLimitIssueViewHolder
import com.bellezo.app.framework.ReportIssueModel
import com.bellezo.app.framework.ReportIssueSubmitData
import com.bellezo.app.framework.SpeedLimitReportModel
import com.bellezo.app.framework.drivescore.DriveScoreHighSpeed
import com.bellezo.app.framework.drivescore.DriveScoreResponse
import com.bellezo.app.framework.drivescore.UnlockSpeedClass
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.notificationhistory.NotificationTripData
import com.bellezo.app.framework.pastnotification.PastTripNotificationClass
import com.bellezo.app.helper.Constant.DistanceStandardEnum
import com.bellezo.app.helper.hide
import com.bellezo.app.helper.setSafeClickListener
import com.bellezo.app.helper.show
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse
import unnamed.AppUtils
import unnamed.BaseFragment
import unnamed.FragReportSpeedLimitNewFlowBinding
import unnamed.ReportedIssueSyncer

class FragReportSpeedLimitNewFlow : BaseFragment() {
    private var binding: FragReportSpeedLimitNewFlowBinding? = null
    var reportIssueModel: ReportIssueModel? = null
    /**
     * These lists are fields, so each mode clears its list before refilling it. Without that,
     * every later run of onViewCreated would append the same rows again.
     */
    private val speedItems = ArrayList<DriveScoreHighSpeed>()
    private val phoneUsageItems = ArrayList<UnlockSpeedClass>()

    var tripOtozen: MyTripOtozenResponse? = null
    var pastData: PastTripNotificationClass? = null
    private var driveScoreResponse: DriveScoreResponse? = null
    var buddyData: GetBuddyData? = null
    private var notificationTripData: NotificationTripData? = null
    private var speedAdapter: AdapterReportSpeedLimitIssueViewHolder? = null
    private var phoneUsageAdapter: AdapterReportPhoneUsageIssueViewHolder? = null
    /**
     * This flag drives the titles, the row source and the button rules, and false selects the
     * phone usage mode.
     */
    private var isSpeedLimit = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates only once per fragment instance, and later calls return the same root.
        if (binding == null) {
            binding = FragReportSpeedLimitNewFlowBinding.inflate(inflater, container, false)
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let {
            val speedLimitLeftPanel = it.cvMain
            val feedbackEditLayout = it.edtFeedback
            val itemListText = it.txtDesc
            val feedBackText = it.txtTopDesc
            val correctSpeedLimitText = it.txtTitle

            // Speed mode shows the left panel and the "other" option, whose road and limit inputs
            // feed submitData. Phone mode hides the panel and wires no extra inputs.
            if (isSpeedLimit) {
                correctSpeedLimitText.text = "Incorrect Speed Limit"
                feedBackText.text = "Tell us the correct limit so we can fix it."
                itemListText.text = "Speeding List"
                feedbackEditLayout.hint = "Recent changes? School zone?"
                // The label takes its unit from the first value of the pair returned by
                // getDistanceStandard, in upper case.
                val distanceConvertedList = AppUtils.getDistanceStandard(DistanceStandardEnum.MPH_KPH)
                val textToUse = distanceConvertedList.first.uppercase()
                it.txtKmMile.text = "Correct Speed Limit In $textToUse"
                speedLimitLeftPanel.show()
                it.lnrMain.setSafeClickListener { _ ->
                    it.imgCheckBoxOther.isSelected = !it.imgCheckBoxOther.isSelected
                    if (it.imgCheckBoxOther.isSelected) {
                        // Turning the checkbox on empties both inputs, so old text never reaches
                        // submitData. Turning it off only hides them.
                        it.edtRoadName.setText("")
                        it.edtCorrectSpeedLimit.setText("")
                        it.lnnRoadNameAndSpeedLimit.show()
                    } else {
                        it.lnnRoadNameAndSpeedLimit.hide()
                    }
                    // The button rules depend on the checkbox, so the button is checked again
                    // after every toggle.
                    updateSubmitButton()
                }
                it.edtRoadName.doAfterTextChanged {
                    updateSubmitButton()
                }
                it.edtCorrectSpeedLimit.doAfterTextChanged {
                    updateSubmitButton()
                }
            } else {
                speedLimitLeftPanel.hide()
                correctSpeedLimitText.text = "Incorrect Phone Usage"
                feedBackText.text = "Think this is wrong? Let us know and we\u2019ll fix it."
                itemListText.text = "Phone Usages List"
                feedbackEditLayout.hint = "Enter details here"
            }
        }

        binding?.let {
            // The back arrow goes through the activity's dispatch, so it pops this screen, or
            // closes the activity when this is the only entry.
            it.imgBack.setOnClickListener { (getBaseActivity() as ActReportIssue?)?.dispatch() }
            // submitData is filled only in speed mode, with an adapter present and the checkbox
            // on. allSpeedData copies the checkbox in both modes.
            it.txtReport.setOnClickListener { _ ->
                val reportIssueModel = SpeedLimitReportModel(
                    if (isSpeedLimit) SpeedLimitReportModel.ReportType.SPEED_LIMIT else SpeedLimitReportModel.ReportType.PHONE_USAGE,
                    speedAdapter?.arrData,
                    phoneUsageAdapter?.arrData,
                    driveScoreResponse,
                    tripOtozen,
                    notificationTripData,
                    buddyData,
                    submitData = if (isSpeedLimit && speedAdapter != null && it.imgCheckBoxOther.isSelected)
                        ReportIssueSubmitData(it.edtRoadName.text.toString(), it.edtCorrectSpeedLimit.text.toString()) else null,
                    allSpeedData = it.imgCheckBoxOther.isSelected
                )
                (getBaseActivity() as ActReportIssue?)?.finishWithResult(reportIssueModel)
            }
        }

        if (isSpeedLimit) {
            speedItems.clear()
            if (tripOtozen != null) {
                // driveScoreResponse is the result of App.gson.b on the trip's driveScoreJson,
                // cast to DriveScoreResponse. When it is null no rows are added. The same object
                // also goes into the report.
                driveScoreResponse = App.gson.b(
                    DriveScoreResponse::class.java, tripOtozen!!.driveScoreJson
                ) as DriveScoreResponse?
                if (driveScoreResponse != null) {
                    speedItems.addAll(driveScoreResponse!!.highSpeedList)
                }
            } else if (pastData != null) {
                // Without a trip, the past notification is looked up through ReportedIssueSyncer,
                // and its highSpeedList is used only when tripRelatedInfoClass is present.
                notificationTripData =
                    ReportedIssueSyncer.getTripNotification(pastData)
                notificationTripData?.tripRelatedInfoClass?.let {
                    speedItems.addAll(it.highSpeedList)
                }
            }
            // Every row change in the adapter calls back into updateSubmitButton.
            speedAdapter = AdapterReportSpeedLimitIssueViewHolder(speedItems) {
                updateSubmitButton()
            }
            binding?.recyclerView?.adapter = speedAdapter
        } else {
            phoneUsageItems.clear()
            // Phone usage rows come only from the trip, and the adapter is created and attached
            // only when tripOtozen is set.
            if (tripOtozen != null) {
                driveScoreResponse = App.gson.b(
                    DriveScoreResponse::class.java, tripOtozen!!.driveScoreJson
                ) as DriveScoreResponse?
                if (driveScoreResponse != null) {
                    phoneUsageItems.addAll(driveScoreResponse!!.unlockAtHighSpeeds)
                }
                phoneUsageAdapter = AdapterReportPhoneUsageIssueViewHolder(phoneUsageItems) {
                    updateSubmitButton()
                }
                binding?.recyclerView?.adapter = phoneUsageAdapter
            }
        }
    }

    companion object {
        // Enables the report button only when the selected items and the "other" inputs are complete.
        private fun FragReportSpeedLimitNewFlow.updateSubmitButton() {
            binding?.let {
                // Speed mode counts as selected when at least one row of the speed adapter is
                // selected, and with no adapter this is false.
                val anySelected = ((speedAdapter?.arrData as ArrayList<DriveScoreHighSpeed>?)?.filter { model ->
                    model.isSelected
                }?.isNotEmpty()) == true

                // Every selected row needs a requested speed above zero. With no rows selected,
                // all() gives true, so anySelected must guard it.
                val allHaveCorrectSpeedLimit = ((speedAdapter?.arrData as ArrayList<DriveScoreHighSpeed>?)?.filter { model ->
                    model.isSelected
                }?.all { model ->
                    model.requestedAllowSpeed > 0
                }) == true

                // The "other" entry counts only with the checkbox on and both fields holding text
                // that is not blank.
                val isOtherSelected = it.imgCheckBoxOther.isSelected &&
                        it.edtRoadName.text.toString().trim().isNotEmpty() &&
                        it.edtCorrectSpeedLimit.text.toString().trim().isNotEmpty()

                it.txtReport.apply {
                    // Phone mode needs just one selected unlock row, and isEnabled and isSelected
                    // are always set to the same value.
                    if (!isSpeedLimit) {
                        val anyPhoneUsageSelected = phoneUsageItems.any { model -> model.isSelected }
                        this.isEnabled = anyPhoneUsageSelected
                        this.isSelected = anyPhoneUsageSelected
                    } else if (anySelected) {
                        if (it.imgCheckBoxOther.isSelected) {
                            this.isEnabled = (isOtherSelected && allHaveCorrectSpeedLimit)
                            this.isSelected = (isOtherSelected && allHaveCorrectSpeedLimit)
                        } else {
                            this.isEnabled = allHaveCorrectSpeedLimit
                            this.isSelected = allHaveCorrectSpeedLimit
                        }
                    } else {
                        // With no rows selected, a complete "other" entry alone can turn the
                        // button on.
                        this.isEnabled = isOtherSelected
                        this.isSelected = isOtherSelected
                    }
                }
            }
        }
    }

    /** Set by the report screen when the trip uses the new (version "1") drive score data. */
    var isNewTripVersion = false
}

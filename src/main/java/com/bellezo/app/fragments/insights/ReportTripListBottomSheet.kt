/*
 * Bottom sheet listing a week's trips, titled for drive info, minutes or the distance unit.
 * setInfo stores the week and user type, and onCreateView reads showDriveInfo and showMinutes once
 * to pick the title and configure the adapter. onViewCreated starts loadReports, which posts
 * ReportTripDialogTask kind 0 to the main looper and runs ActionCompletable on the background
 * pool. That work reports to ByteValueBuilderA kind 20 on the main thread. The sheet stays on the
 * event bus from attach to detach, and each UserTypeChange reruns loadReports.
 */
package com.bellezo.app.fragments.insights

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bellezo.app.R
import com.bellezo.app.adapters.AdapterReportTripList as TripListAdapter
import com.bellezo.app.eventbus.messages.UserTypeChange
import com.bellezo.app.framework.FilterModel
import com.bellezo.app.framework.TeenDriverModel
import com.bellezo.app.framework.insights.TripDailyReportsInsightModel
import com.bellezo.app.framework.insights.TripWeeklyReportsInsightModel
import com.bellezo.app.helper.Constant
import com.bellezo.app.helper.insights.InsightHelper
import com.bellezo.app.helper.setSafeClickListener

import unnamed.ActionCompletable
import unnamed.AppUtils
import unnamed.BaseBottomSheetFragment
import unnamed.BottomSheetExpander
import unnamed.ByteValueBuilderA
import unnamed.CallbackHolder3
import unnamed.CallbackDispatcher
import unnamed.EventBusHelper
import org.greenrobot.eventbus.Subscribe
import unnamed.InsightsViewHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.ReportTripDialogTask
import unnamed.SchedulerPool
import com.google.android.material.bottomsheet.BottomSheetDialog
import unnamed.LoadingDialog

class ReportTripListBottomSheet : BaseBottomSheetFragment() {

    var binding: InsightsViewHolder? = null
    val items = arrayListOf<com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse>()

    var showMinutes = false
    var showDriveInfo = false


    var adapter: TripListAdapter? = null

    var dailyReport: TripDailyReportsInsightModel? = null
    var weeklyReport: TripWeeklyReportsInsightModel? = null

    var teenDriverModel: TeenDriverModel? = null
    var subscription: LoadingDialog? = null

    init {
        val resolution = InsightHelper.DataResolution.SEVEN_DAYS
    }

    var userTypeId = FilterModel.UserType.ALL_DRIVER.id

    /**
     * ALL_DRIVER or drive-info mode gives null; any other id is returned as its decimal string, so
     * id 3 gives "3".
     */
    fun getUserTypeFilter(): String? {
        return if (userTypeId == FilterModel.UserType.ALL_DRIVER.id || showDriveInfo) null
        else userTypeId.toString()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = InsightsViewHolder.inflate(inflater, container)

        binding!!.headerLayout.visibility = View.VISIBLE

        binding!!.ivCancel.setSafeClickListener {
            dismiss()
        }

        val title = binding!!.titleText as TextView
        // Drive info takes precedence over minutes, and otherwise the title is the first element
        // of the distance-standard pair; the flags are read only here, so changing them later does
        // not retitle an open sheet.
        if (showDriveInfo) {
            title.text = "Drive Info"
        } else if (showMinutes) {
            title.text = "Minutes"
        } else {
            title.text =
                AppUtils.getDistanceStandard(
                    Constant.DistanceStandardEnum.MILES_KMS_BIG
                ).first as CharSequence
        }

        // Both flags are fixed into the adapter when it is built, and item callbacks go to
        // CallbackHolder3 kind 27.
        adapter =
            TripListAdapter(
                showDriveInfo,
                showMinutes,
                CallbackHolder3(
                    this, 27
                )
            )

        (binding?.recyclerView as RecyclerView?)?.adapter = adapter

        return binding?.rootLayout as LinearLayout?
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Registration follows attach and detach rather than the view, so a UserTypeChange can
        // arrive before onCreateView or after the view is destroyed.
        EventBusHelper.register(this)
    }

    override fun onDetach() {
        super.onDetach()

        EventBusHelper.unregister(this)
    }

    @Subscribe
    fun onEvent(data: UserTypeChange) {
        // The event's contents are ignored: userTypeId stays as it is and the reports are only
        // reloaded.
        loadReports()
    }

    /**
     * Sets the week whose drives are listed and the user type they are filtered by.
     */
    fun setInfo(reports: TripWeeklyReportsInsightModel, userTypeId: Int) {
        // Only stores the values; nothing is reloaded until loadReports runs.
        weeklyReport = reports
        this.userTypeId = userTypeId
    }

    fun loadReports() {
        // Posted rather than run directly, so the dialog task runs on the main thread even when
        // loadReports is called from another thread.
        Handler(
            Looper.getMainLooper()
        ).post(
            ReportTripDialogTask(
                this,
                0
            )
        )

        // Rebuilds the reports in the background and delivers the result on the main thread.
        val backgroundWork = ActionCompletable(
            CallbackDispatcher(
                this,
                22
            ),
            0
        ).subscribeOn(SchedulerPool.background)

        // observeOn moves only the delivery of the result to the main thread; the work itself
        // stays on the background pool.
        val mainScheduler = AndroidSchedulers.mainThread()

        backgroundWork.observeOn(mainScheduler)
            .subscribe(
                ByteValueBuilderA(
                    this,
                    20
                )
            )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The read starts once the view exists, so its result always finds the list, dates and totals.
        loadReports()
        val window = dialog?.window
        // Without a dialog or a window, the method returns and the default window animation stays.
        val layoutParams = dialog?.let {
            if (window != null) {
                window.attributes
            } else null
        } ?: return
        layoutParams.windowAnimations = R.style.DialogAnimation
    }

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun createDialog(): Dialog {
        val bottomSheetDialog = BottomSheetDialog(
            requireContext(), R.style.BottomSheetDialogTheme
        )

        // The listener is attached before the dialog is returned, so it is in place for the first
        // show.
        bottomSheetDialog.setOnShowListener(
            BottomSheetExpander(9)
        )

        return bottomSheetDialog
    }

    // With nothing to list, the list is hidden (ByteValueBuilderA kind 20).
    fun showEmptyState() {
        (binding?.recyclerView as RecyclerView?)?.visibility = View.GONE
    }
}

/*
 * Lists DriveScoreHighSpeed entries for a speed-limit report and lets the user pick rows and type
 * a corrected limit for each one. Each bind shows the road, the posted limit in the user's unit
 * and the local time; pending entries also show the reported value and an under-review note with
 * the reporter's name when someone else reported it. Rows that are not pending show a correction
 * field when selected, and a FieldTextWatcher is attached to that field for the bound item and
 * position. Two view tags carry state between binds: the left image's tag saves its original
 * drawable and the EditText's tag holds the current watcher.
 */
package com.bellezo.app.adapters

import android.graphics.drawable.Drawable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.framework.drivescore.DriveScoreHighSpeed
import com.bellezo.app.helper.Constant
import com.bellezo.app.helper.hide
import com.bellezo.app.helper.setSafeClickListener
import com.bellezo.app.helper.show
import com.bellezo.app.helper.triphelper.ReportIssueHelper
import unnamed.AppUtils
import unnamed.DispatchHolder
import unnamed.FieldTextWatcher
import unnamed.LayoutBinding
import unnamed.SpeedLimitIssueViewHolder
import unnamed.roundSpeed
import unnamed.roundSpeedValue
import java.util.Locale

class AdapterReportSpeedLimitIssue(
    val arrData: ArrayList<*>,
    val onItemClickListener: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Read once when the adapter is built; first is the unit label and second is a Boolean that,
     * when true, shows speeds without conversion.
     */
    val distanceStandard =
        AppUtils.getDistanceStandard(Constant.DistanceStandardEnum.MPH_KPH)

    /** The rows, as the report reads them back. */
    @Suppress("UNCHECKED_CAST")
    val items: ArrayList<DriveScoreHighSpeed> get() = arrData as ArrayList<DriveScoreHighSpeed>

    /**
     * Every element of arrData must be a DriveScoreHighSpeed, since both bind and items cast to
     * it.
     */
    override fun getItemCount(): Int = arrData.size

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val myHolder = holder as SpeedLimitIssueViewHolder
        val item = arrData[position] as DriveScoreHighSpeed
        val binding = myHolder.binding
        (binding.lnrCorrectSpeedLimit as LinearLayout).hide()
        (binding.txtReportedSpeedLimit as TextView).hide()
        (binding.txtUnderReview as TextView).hide()

        // Fall back to the road info recorded on iOS when the Android one is missing
        val snapRoadInfoClass = item.snapRoadInfoClass ?: item.snapRoadInfoClassIOS
        var title: String? = "Unknown"
        // A null road info or a null or empty name falls through to ref, and "Unknown" stays when
        // neither has text.
        if (snapRoadInfoClass != null && (snapRoadInfoClass.name?.length
                ?: 0) > 0
        ) title = snapRoadInfoClass.name else if (snapRoadInfoClass != null && (snapRoadInfoClass.ref?.length
                ?: 0) > 0
        ) title = snapRoadInfoClass.ref

        (binding.primaryText as TextView).text = title
        val distance = myHolder.adapter.distanceStandard
        // Speeds are stored in mph; convert to km/h when the metric unit is used
        val speed =
            if (distance.second as Boolean) item.allowSpeed.roundSpeedValue() else (item.allowSpeed.toFloat() *
                    1.60934f).roundSpeed()
        // For example, an allowSpeed of 50 with second false becomes 50 × 1.60934 = 80.47 before
        // roundSpeed.
        val reportedSpeedLimit = "Speed Limit: " + speed + " " + distance.first
        (binding.quaternaryText as TextView).text = reportedSpeedLimit

        val time = AppUtils.reformatDate(
            AppUtils.toLocalDateString(item.time, "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss",
            if (AppUtils.isUsing12HourClock()) "h:mm a" else "H:mm"
        )
        (binding.quinaryText as TextView).text = time

        if (item.status == ReportIssueHelper.ReportStatus.PENDING.id) {
            val leftImage = binding.leftImage as ImageView
            // The original drawable is saved only once, so the non-pending branch can put it back
            // after ic_cb_disabled replaces it.
            if (leftImage.tag == null) leftImage.tag = leftImage.drawable
            leftImage.setImageResource(R.drawable.ic_cb_disabled)
            item.isSelected = false
            (binding.txtReportedSpeedLimit as TextView).show()
            // The reported limit uses the same unit rule as the posted one, so both labels read in
            // one unit.
            val reported =
                if (distance.second as Boolean) item.requestedAllowSpeed.roundSpeedValue() else (item.requestedAllowSpeed.toFloat() *
                        1.60934f).roundSpeed()
            (binding.txtReportedSpeedLimit as TextView).text = "Reported: $reported ${distance.first}"
            if (item.status == ReportIssueHelper.ReportStatus.PENDING.id) {
                (binding.txtUnderReview as TextView).show()
                // The reporter's name is shown only when the report came from another user; an
                // empty id, the current user's id or an empty name all give plain "Under Review".
                if (item.reportedUserId.isNotEmpty() && item.reportedUserId != App.getUserId()) {
                    val name =
                        AppUtils.getBuddyNameOrEmpty(item.reportedUserId)!!
                    if (name.isNotEmpty()) (binding.txtUnderReview as TextView).text =
                        "Under Review \u2014 Reported by $name" else (binding.txtUnderReview as TextView).text =
                        "Under Review"
                } else {
                    (binding.txtUnderReview as TextView).text = "Under Review"
                }
            }
        } else {
            // Locale.ROOT keeps the upper-casing the same whatever the device locale is.
            val unitName = distance.first.uppercase(
                Locale.ROOT
            )
            (binding.secondaryText as TextView).text = "Correct Speed Limit In " + unitName
            (binding.lnrCorrectSpeedLimit as LinearLayout).show()
            (binding.leftImage as ImageView).let { img ->
                (img.tag as? Drawable)?.let { img.setImageDrawable(it) }
            }
            (binding.leftImage as ImageView).isSelected = item.isSelected
            (binding.editOrView as EditText).let {
                it.clearFocus()
                // The correction row was just shown above, but it stays visible only for selected
                // items.
                if (item.isSelected) {
                    (binding.lnrCorrectSpeedLimit as LinearLayout).show()
                } else {
                    (binding.lnrCorrectSpeedLimit as LinearLayout).hide()
                }
                // Drop the watcher left over from a previous binding of this recycled view
                val existingTextWatcher = it.tag as? TextWatcher
                if (existingTextWatcher != null) {
                    it.removeTextChangedListener(existingTextWatcher)
                }
                // A positive value is truncated to a whole number, so 45.7 shows "45"; zero or
                // less leaves the field empty.
                val requestAllowSpeed = if (item.requestedAllowSpeed > 0) item.requestedAllowSpeed.toInt().toString() else ""
                // The text is set after the old watcher is removed and before the new one is
                // added, so filling the field does not fire either watcher.
                it.setText(requestAllowSpeed)
                it.clearFocus()

                // The new watcher is tied to this item and position and kept in the tag, so the
                // next bind of this view can remove it.
                val watcher1 = FieldTextWatcher(item, myHolder.adapter, position)
                it.addTextChangedListener(watcher1)
                it.tag = watcher1


            }
        }
        val adapter = myHolder.adapter
        (binding.lnrMain as LinearLayout).setSafeClickListener {
            // Reports still under review cannot be selected
            if (item.status != ReportIssueHelper.ReportStatus.PENDING.id) {
                // The toggle is stored on the item; the rebind then shows or hides the correction
                // row for it.
                item.isSelected = !item.isSelected
                adapter.notifyItemChanged(position)
                adapter.onItemClickListener()
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val layoutBinding = LayoutBinding.inflateSpeedLimitReport(inflater, parent)
        // The same layout as the phone-usage report is inflated here, and the holder keeps this
        // adapter for the bind code.
        return SpeedLimitIssueViewHolder(this, layoutBinding)
    }


}

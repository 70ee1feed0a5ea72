/*
 * Lists UnlockSpeedClass entries for a phone-usage report, each row showing the road, the driving
 * speed in the user's unit, the local time and a selectable check image. arrData is untyped: each
 * bind casts one element and items casts the whole list, so the list must hold only
 * UnlockSpeedClass. Tapping a row flips isSelected on the item itself, rebinds that row and calls
 * the no-argument callback, and the caller reads selections back through items. Pending entries
 * show a disabled image, are forced unselected and cannot be toggled.
 */
package com.bellezo.app.adapters

import android.view.LayoutInflater
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.R
import com.bellezo.app.framework.drivescore.UnlockSpeedClass
import com.bellezo.app.helper.Constant
import com.bellezo.app.helper.hide
import com.bellezo.app.helper.setSafeClickListener
import com.bellezo.app.helper.show
import com.bellezo.app.helper.triphelper.ReportIssueHelper
import unnamed.AppUtils
import unnamed.CompositeCallback
import unnamed.LayoutBinding
import unnamed.PhoneUsageIssueViewHolder
import unnamed.roundSpeed

class AdapterReportPhoneUsageIssue(
    val arrData: ArrayList<*>,
    val onItemClickListener: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read once when the adapter is built; first is the unit label and second is a Boolean that,
     * when true, shows the stored speed without conversion.
     */
    val distanceStandard =
        AppUtils.getDistanceStandard(Constant.DistanceStandardEnum.MPH_KPH)

    /** The rows, as the report reads them back. */
    @Suppress("UNCHECKED_CAST")
    val items: ArrayList<UnlockSpeedClass> get() = arrData as ArrayList<UnlockSpeedClass>

    override fun getItemCount(): Int = arrData.size

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val myHolder = holder as PhoneUsageIssueViewHolder
        val item = arrData[position] as UnlockSpeedClass
        // This layout is shared with the speed-limit report, so the correction row and the
        // reported label are hidden on every bind and the edit field is cleared.
        val binding = myHolder.binding
        (binding.lnrCorrectSpeedLimit as LinearLayout).hide()
        (binding.txtReportedSpeedLimit as TextView).hide()
        (binding.txtUnderReview as TextView).hide()
        (binding.editOrView as EditText).setText("")
        // The road name wins, then its ref, and "Unknown" only when both are empty.
        var title: String? = "Unknown"
        if (item.snapRoadInfoClass.name.isNotEmpty()) title =
            item.snapRoadInfoClass.name else if (item.snapRoadInfoClass.ref.isNotEmpty()) title =
            item.snapRoadInfoClass.ref
        (binding.primaryText as TextView).text = title
        val distance = myHolder.adapter.distanceStandard
        // Speeds are stored in mph; convert to km/h when the metric unit is used
        val speed =
            if (distance.second as Boolean) item.speed.roundSpeed() else (item.speed *
                    1.60934f).roundSpeed()
        // For example, a speed of 30 with second false becomes 30 × 1.60934 = 48.28 before
        // roundSpeed.
        val reportedSpeedLimit = "Driving Speed: " + speed + " " + distance.first
        (binding.quaternaryText as TextView).text = reportedSpeedLimit

        // The stored time is first converted to a local "yyyy-MM-dd HH:mm:ss" string, then
        // reformatted to just the hour and minute, such as "2:05 PM" or "14:05".
        val time = AppUtils.reformatDate(
            AppUtils.toLocalDateString(item.time, "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss",
            if (AppUtils.isUsing12HourClock()) "h:mm a" else "H:mm"
        )
        (binding.quinaryText as TextView).text = time

        // The first pending bind stores the original drawable in the image's tag, so a later
        // non-pending bind of the same recycled view can restore it after ic_cb_disabled replaces
        // it.
        if (item.status == ReportIssueHelper.ReportStatus.PENDING.id) {
            if ((binding.leftImage as ImageView).tag == null) (binding.leftImage as ImageView).tag =
                (binding.leftImage as ImageView).drawable
            (binding.leftImage as ImageView).setImageResource(R.drawable.ic_cb_disabled)
            // Pending entries are always forced unselected, so a selection made earlier is
            // dropped.
            item.isSelected = false
            if (item.status == ReportIssueHelper.ReportStatus.PENDING.id) {
                (binding.txtUnderReview as TextView).show()
                (binding.txtUnderReview as TextView).text = "Under Review"
            }
        } else {
            ((binding.leftImage as ImageView).tag as? Drawable)?.let {
                (binding.leftImage as ImageView).setImageDrawable(it)
            }
            (binding.leftImage as ImageView).isSelected = item.isSelected
        }
        val adapter = myHolder.adapter
        (binding.lnrMain as LinearLayout).setSafeClickListener {
            // Reports still under review cannot be selected
            if (item.status != ReportIssueHelper.ReportStatus.PENDING.id) {
                // The toggle is stored on the item, and notifyItemChanged rebinds the row at the
                // position captured when this listener was set.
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
        // The holder keeps this adapter so bind code can reach distanceStandard and the callback.
        return PhoneUsageIssueViewHolder(this, layoutBinding)
    }
}

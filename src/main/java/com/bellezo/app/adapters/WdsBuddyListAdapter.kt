/*
 * Binds FamilyInsightDataModel entries to buddy cells that show a photo, an initial, a colored
 * card and one weekly metric. The caller fills items and sets selectedWdsType, then has to refresh
 * the adapter itself, because nothing here calls a notify method. For each row, onBindViewHolder
 * reads only the first chartWDSData entry and uses its trip counts to decide whether the metric
 * may be shown. When it may not, the cell shows NA or a lock, depending on isUserPaid. Selection
 * drives the card, text and lock colors, and each bind attaches a new WdsBuddyClickListener
 * carrying the model, the show-metric flag, the adapter and the position.
 */
package com.bellezo.app.adapters

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.databinding.CellWdsBuddyListBinding
import com.bellezo.app.framework.insights.FamilyInsightDataModel
import com.bellezo.app.helper.hasFractionalPart
import com.bellezo.app.helper.insights.InsightHelper.WDSType
import com.bellezo.app.helper.setSafeClickListener
import io.fenteno.managers.PLYManager
import kotlin.jvm.internal.Ref
import unnamed.AppUtils
import unnamed.BuddyTripListener
import unnamed.ColorUtils
import unnamed.PicassoHolder
import unnamed.firstLetter

class WdsBuddyListAdapter(val onItemClickListener : BuddyTripListener) : RecyclerView.Adapter<WdsBuddyViewHolder>() {
    /**
     * Backing list read directly by getItemCount and onBindViewHolder; it is a val, so it is
     * changed in place rather than replaced, and no copy is taken.
     */
    val items = ArrayList<FamilyInsightDataModel>()
    /**
     * WDSType id that chooses which metric the cells print; with NONE, or any id other than drive
     * score, speeding or phone usage, the value text is empty.
     */
    var selectedWdsType : Int = WDSType.NONE.id

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WdsBuddyViewHolder {
        // The adapter itself is handed to each holder, and attachToParent is false because
        // RecyclerView attaches the row view on its own.
        return WdsBuddyViewHolder(this,CellWdsBuddyListBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: WdsBuddyViewHolder, position: Int) {
        val model = items[position]
        var isBuddyTitle = false
        holder.binding.apply {
            txtFirstLatter.text = (model.name.firstLetter() ?: "").toString()
            // Recycled holders may still show the lock from an earlier row, so it is hidden first
            // and only the locked branch below shows it again.
            imgLock.visibility = View.GONE
            // An empty profilePic is passed on as null rather than as an empty path.
            PicassoHolder.getInstance().load(if (model.profilePic.isEmpty()) null else model.profilePic)
                .resize(500,500).centerCrop().into(imgBuddyProfile)
            // model.color must be a string that Color.parseColor accepts, such as #RRGGBB;
            // anything else throws and the bind fails.
            val weeklyColor = Color.parseColor(model.color)
            // With no chart data the value is cleared and hidden and the border takes the member's
            // color.
            val familyInsightFirstMonthModel = model.chartWDSData.firstOrNull()
            val selection = model.isSelected
            var color = root.context.getColor(R.color.white)
            var selectColor = root.context.getColor(R.color.white)
            var unSelectColor = root.context.getColor(R.color.new_black_out_color)

            if(familyInsightFirstMonthModel != null) {
                // Reduced, the flag is true when the member has paid driver trips and is either
                // the signed-in user or has at least one trip with drive score permission; with 3
                // paid trips and 0 permitted trips, only the user's own cell shows a value.
                val isOwn = (model.userId == App.getUserId() && familyInsightFirstMonthModel.totalPaidDriverTrip > 0)
                isBuddyTitle = (isOwn || (!isOwn && familyInsightFirstMonthModel.totalPaidDriverTrip > 0 && familyInsightFirstMonthModel.tripsWithDriveScorePermission > 0))
                val textColor = if (selection) selectColor else unSelectColor
                txtValue.setTextColor(textColor)
                cvMain.strokeColor = weeklyColor
                if (isBuddyTitle) {
                    txtValue.visibility = View.VISIBLE
                    // Drive score is printed as the raw weeklyScore, while speeding and phone
                    // usage are rounded to one decimal by AppUtils and suffixed with /hr.
                    val value = when{
                        selectedWdsType ==WDSType.DRIVE_SCORE.id -> "${familyInsightFirstMonthModel.weeklyScore}"
                        selectedWdsType ==WDSType.SPEEDING.id ->{
                            // The !! makes a null result from roundToOneDecimal throw here instead
                            // of printing a value.
                            val roundedValue = AppUtils.roundToOneDecimal(familyInsightFirstMonthModel.speedingScore)!!
                            // Positive values with a fractional part keep it, as in 2.4/hr, and
                            // whole ones drop the decimal, so 3.0 becomes 3/hr; zero or below is
                            // printed through toInt, which truncates toward zero, so -0.5 becomes
                            // 0/hr.
                            if(roundedValue > 0f) {
                                if(roundedValue.hasFractionalPart()){
                                    "$roundedValue/hr"
                                }else{
                                    "${roundedValue.toInt()}/hr"
                                }
                            }else{
                                "${roundedValue.toInt()}/hr"
                            }

                        }
                        selectedWdsType ==WDSType.PHONE_USAGE.id -> {
                            val roundedValue = AppUtils.roundToOneDecimal(familyInsightFirstMonthModel.phoneUsageScore)!!
                            if(roundedValue > 0f) {
                                if(roundedValue.hasFractionalPart()){
                                    "$roundedValue/hr"
                                }else{
                                    "${roundedValue.toInt()}/hr"
                                }
                            }else{
                                "${roundedValue.toInt()}/hr"
                            }
                        }
                        else ->{
                            ""
                        }
                    }
                    txtValue.text = value
                } else if(model.isUserPaid == "1"){
                    // A paid member whose metric may not be shown still gets a visible NA and
                    // keeps the member-colored border set above.
                    txtValue.visibility = View.VISIBLE
                    txtValue.text = "NA"
                }else{
                    // An unpaid member who is not allowed a value gets the gray border, which
                    // replaces the member color set above, and the lock hidden at the top of the
                    // bind is shown.
                    cvMain.strokeColor = App.getInstance().getColor(R.color.new_light_gray_out_color)
                    txtValue.visibility = View.GONE
                    imgLock.visibility = View.VISIBLE
                }
            } else {
                txtValue.text = ""
                txtValue.visibility = View.GONE
                cvMain.strokeColor = weeklyColor
            }

            // Selected cards fill with the member's color and unselected ones stay white; the text
            // color chosen above is white when selected, so the text stays readable on the colored
            // fill.
            val cardColor = if (selection) weeklyColor else color
            cvMain.setCardBackgroundColor(cardColor)
            // The lock is tinted white only on a selected card whose isUserPaid is "0", where the
            // fill is the member color; every other case uses the light gray.
            val colorToSet = if (selection && model.isUserPaid=="0") ColorUtils.getColor(PLYManager.getContext(),R.color.white) else ColorUtils.getColor(PLYManager.getContext(),R.color.new_light_gray_out_color)
            imgLock.imageTintList = ColorStateList.valueOf(colorToSet)


            // The flag is boxed in a Ref.BooleanRef holding its value from this bind, and position
            // is the one this holder was bound at.
            cvMain.setSafeClickListener(WdsBuddyClickListener(model,Ref.BooleanRef().apply { element = isBuddyTitle },this@WdsBuddyListAdapter,position))
        }
    }
}

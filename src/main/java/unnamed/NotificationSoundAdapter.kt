/*
 * Lists notification sound options in a RecyclerView. It marks one row as selected, locks rows
 * that need full access, and shows a chosen file name under the more-sounds row. Rows are read
 * from the sounds list, and getItemCount follows its size. Setting moreSoundFileName moves the
 * selection to the more-sounds row and redraws every row. Each bind reads selectedPosition and
 * moreSoundFileName back through the holder's adapter, then attaches a fresh ClickDispatcher
 * carrying that row's option and position.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bellezo.app.R
import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.NotificationSoundHelper
import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.SoundHelperHolder
import com.bellezo.app.framework.notificationssound.SoundsOptions

class NotificationSoundAdapter(val soundOptions: SoundsOptions?, val listener: SoundHelperHolder?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val sounds = ArrayList<SoundsOptions>()
    /**
     * -1 means no row is selected, since no bound position ever equals it.
     */
    var selectedPosition: Int = -1
    var moreSoundFileName: String = ""
        set(value) {
            // Finds the first MORE_SOUND row: sounds DEFAULT, NO, MORE gives 2. With no such row,
            // the selection becomes -1 and any highlight is cleared.
            val posSound =
                sounds.indexOfFirst { it.soundType == NotificationSoundHelper.NotificationSoundType.MORE_SOUND }.takeIf { it != -1 }
                    ?: -1
            selectedPosition = posSound
            field = value
            // Redraws all rows, because the old selected row, the new selected row and the
            // file-name label can all change.
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = sounds.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // onCreateViewHolder only returns NotificationSoundViewHolder built with this adapter, so the cast
        // holds and holder.adapter is this adapter.
        val typeViewHolder3 = holder as NotificationSoundViewHolder
        val option = sounds[position]
        // Default and silent options are never locked; every other option shows the lock unless
        // AppUtils.hasFullAccess() returns true.
        if (option.soundType == NotificationSoundHelper.NotificationSoundType.DEFAULT_SOUND || option.soundType == NotificationSoundHelper.NotificationSoundType.NO_SOUND || AppUtils.hasFullAccess()) {
            typeViewHolder3.binding.imgLock.visibility = View.GONE
        } else {
            typeViewHolder3.binding.imgLock.visibility = View.VISIBLE
        }

        // Only the row whose position equals selectedPosition is drawn as selected.
        typeViewHolder3.binding.imgFileName.isSelected = typeViewHolder3.adapter.selectedPosition == position
        typeViewHolder3.binding.txtFileName.text = option.title

        if (option.soundType == NotificationSoundHelper.NotificationSoundType.MORE_SOUND) {
            typeViewHolder3.binding.imgArrow.visibility = View.VISIBLE
        } else {
            typeViewHolder3.binding.imgArrow.visibility = View.GONE
        }

        val txtMoreSoundName = typeViewHolder3.binding.txtMoreSoundName as TextView
        // The label appears only on the more-sounds row, and only once a file name has been set;
        // an empty name hides it.
        if (option.soundType == NotificationSoundHelper.NotificationSoundType.MORE_SOUND && typeViewHolder3.adapter.moreSoundFileName.isNotEmpty()) {
            txtMoreSoundName.visibility = View.VISIBLE
            txtMoreSoundName.text = "─ " + typeViewHolder3.adapter.moreSoundFileName
        } else {
            txtMoreSoundName.visibility = View.GONE
        }

        typeViewHolder3.binding.txtDesc.text = option.description

        // The listener is set on every bind so that a recycled view carries the option and
        // position of the row it now shows.
        typeViewHolder3.binding.root.setOnClickListener(
            ClickDispatcher(
                option,
                typeViewHolder3.adapter,
                position,
                1
            )
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // viewType is ignored, so every row uses the same layout; it is inflated unattached so
        // that RecyclerView can attach it.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.cell_notification_sound, parent, false)
        // missingId always holds the ID about to be looked up, so a null lookup makes the
        // exception below name that child. For example, a layout lacking imgLock fails with
        // imgLock's resource name.
        var missingId = R.id.imgArrow
        val imgArrow = ViewBindings.findChildViewById<View>(view, R.id.imgArrow) as ImageView?
        if (imgArrow != null) {
            missingId = R.id.imgFileName
            val imgFileName = ViewBindings.findChildViewById<View>(view, R.id.imgFileName) as ImageView?
            if (imgFileName != null) {
                missingId = R.id.imgLock
                val imgLock = ViewBindings.findChildViewById<View>(view, R.id.imgLock) as ImageView?
                if (imgLock != null) {
                    missingId = R.id.lnrMain
                    // lnrMain must exist in the layout, but it is not passed into the binding.
                    if ((ViewBindings.findChildViewById<View>(view, R.id.lnrMain) as LinearLayout?) != null) {
                        missingId = R.id.txtDesc
                        val txtDesc = ViewBindings.findChildViewById<View>(view, R.id.txtDesc) as TextView?
                        if (txtDesc != null) {
                            missingId = R.id.txtFileName
                            val txtFileName = ViewBindings.findChildViewById<View>(view, R.id.txtFileName) as TextView?
                            if (txtFileName != null) {
                                missingId = R.id.txtMoreSoundName
                                val txtMoreSoundName =
                                    ViewBindings.findChildViewById<View>(view, R.id.txtMoreSoundName) as TextView?
                                if (txtMoreSoundName != null) {
                                    val binding = CodeInputBinding(
                                        view as LinearLayout,
                                        imgArrow,
                                        imgFileName,
                                        imgLock,
                                        txtDesc,
                                        txtFileName,
                                        txtMoreSoundName,
                                        2
                                    )
                                    return NotificationSoundViewHolder(this, binding)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child view is missing; the failure happens at row creation
        // rather than at bind time.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}

/*
 * Feeds a RecyclerView with buddy avatar cells. updateData replaces the list, gives every buddy an
 * orderingBuddy rank, sorts ascending by that rank and refreshes. onCreateViewHolder inflates the
 * cell and checks each required child before wrapping them in a binding. onBindViewHolder fills in
 * the initial letter, resets the border widths, shows the error marker with thicker borders for
 * buddies with a pending error, and loads the picture through Picasso. Every element of buddies
 * must be a GetBuddyData, because updateData and onBindViewHolder cast each element they touch.
 */
package com.bellezo.app.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView.Adapter

import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.customview.CircleImageView
import com.bellezo.app.framework.getbuddy.GetBuddyData

import unnamed.AdapterItemHolder
import unnamed.ActCheckInBinding
import unnamed.AppUtils
import unnamed.BuddyMapTask
import unnamed.Durations
import unnamed.ViewInflater
import unnamed.ListSorter
import unnamed.PicassoHolder
import unnamed.SwitchingClickListener
import unnamed.ViewBindingUtils

class BuddyAvatarAdapter(itemClickListener: BuddyMapTask) :
    Adapter<AdapterItemHolder>() {
    val itemClickListener: BuddyMapTask
    /**
     * Holds GetBuddyData items typed as Any; an element of another type makes updateData or
     * onBindViewHolder throw ClassCastException.
     */
    val buddies = ArrayList<Any>()

    /**
     * set user list, sorted by buddy ordering
     */
    @Synchronized
    fun updateData(arrData: List<Any>) {
        // Copies the input, so later structural changes to the caller's list do not reach the
        // adapter; @Synchronized serialises concurrent updates on this adapter instance.
        buddies.clear()
        buddies.addAll(arrData)
        var buddyOrdering: Int
        // Rank priority, first match wins: the buddy whose userBuddyId equals App.userId (ignoring
        // case) gets 0, then a pending error, a custom user, always-visible and visible status "2"
        // each map to a fixed Durations rank, and anyone else keeps the orderingBuddy already
        // stored. The rank is written back onto the caller's GetBuddyData objects.
        for (i in buddies.indices) {
            val buddy = buddies[i] as GetBuddyData
            buddyOrdering = if (buddy.userBuddyId.equals(App.userId,ignoreCase=true)) {
                0
            } else if (AppUtils.isBuddyErrorPending(buddy)) {
                Durations.ORDER_ERROR_PENDING
            } else if (buddy.customUser.equals("1",ignoreCase=true)) {
                Durations.ORDER_CUSTOM_USER
            } else if (buddy.isAlwaysVisible.equals("1",ignoreCase=true)) {
                Durations.ORDER_ALWAYS_VISIBLE
            } else if (buddy.visibleStatus.equals("2",ignoreCase=true)) {
                Durations.ORDER_VISIBLE_STATUS
            } else {
                buddy.orderingBuddy
            }
            buddy.orderingBuddy = buddyOrdering
        }
        // Ascending sort on the rank, so 0 comes first; for example, ranks 7, 0, 3 end up as 0, 3,
        // 7.
        ListSorter.sortWith(buddies, Comparator<Any> { first, second ->
            (first as GetBuddyData).orderingBuddy.compareTo((second as GetBuddyData).orderingBuddy)
        })
        // Full refresh, since any position may have moved after sorting.
        notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long {
        // Ids are positions, so after a re-sort an id follows the slot, not the buddy.
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Each position is its own view type, so RecyclerView only hands a recycled holder back to
        // the position index that created it.
        return position
    }

    override fun onBindViewHolder(
        holder: AdapterItemHolder,
        position: Int
    ) {
        val buddyData = buddies[position] as GetBuddyData
        val handler = holder.binding
        (handler.primary as LinearLayout).setClipToOutline(true)
        (handler.primary as LinearLayout).setOnClickListener(
            SwitchingClickListener(
                holder.adapter,
                position,
                3)
        )
        (handler.primary as LinearLayout).layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Shows only the first character of the name, or blank for an empty name.
        if (!buddyData.name.isEmpty()) (handler.extra as TextView).setText(java.lang.String.valueOf(buddyData.name.get(0))) else (handler.extra as TextView).setText("")
        val ctvAvatarIcon = handler.secondary as CircleImageView
        // Clears any earlier picture first, so a buddy with no URL does not keep a picture from a
        // previous bind.
        ctvAvatarIcon.setImageResource(0)
        val url = AppUtils.getBuddyPicUri(buddyData)
        // Base border width for both avatar views is derived from 0 dp. The error branch below
        // overrides it with 1 dp, so every bind resets the widths before deciding.
        val strokeWidthInDp = 0
        val pixels = AppUtils.dpToPx(strokeWidthInDp.toFloat(), App.instance)
            .toInt()
        (handler.items as CircleImageView).borderWidth = pixels
        (handler.items as CircleImageView).secondBorderWidth = pixels
        ctvAvatarIcon.setBorderWidth(
            pixels
        )
        ctvAvatarIcon.setSecondBorderWidth(
            pixels
        )
        // A pending error shows the error icon and sets both borders of both avatar views to 1 dp;
        // otherwise the icon is hidden and the borders stay at the base width.
        val dark = AppUtils.isBuddyErrorPending(buddyData)
        val imgBuddyError = handler.tertiary as ImageView
        if (dark) {
            imgBuddyError.visibility = View.VISIBLE
            (handler.items as CircleImageView).borderWidth = AppUtils.dpToPx(1f, App.instance).toInt()
            (handler.items as CircleImageView).secondBorderWidth = AppUtils.dpToPx(1f, App.instance).toInt()
            ctvAvatarIcon.setBorderWidth(AppUtils.dpToPx(1f, App.instance).toInt() )
            ctvAvatarIcon.secondBorderWidth = AppUtils.dpToPx(1f, App.instance).toInt() 
        } else imgBuddyError.visibility = View.GONE
        // A null or empty URL skips loading. Otherwise Picasso resizes the image to 500x500 and
        // center-crops it into the avatar, with no callback.
        if (url != null && !url.isEmpty()) {
            val requestCreator = PicassoHolder.get().load(url)
            requestCreator.resize(500, 500)
            requestCreator.centerCrop()
            requestCreator.into(ctvAvatarIcon, null)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AdapterItemHolder {
        // Each required child is looked up in turn, and missingId is moved to the next id before
        // each lookup, so the first null leaves it naming the absent view. frameMainBuddyProfile
        // is only checked for presence and is not kept in the binding.
        val view = ViewInflater.inflate(parent, R.layout.cell_buddy_trip_error, parent, false)
        // ID reported when a required child view is missing
        var missingId = R.id.frameMainBuddyProfile
        if ((ViewBindingUtils.findChildViewById(view, R.id.frameMainBuddyProfile) as FrameLayout?) != null) {
            missingId = R.id.imgBuddyProfile
            val imgBuddyProfile = ViewBindingUtils.findChildViewById(view, R.id.imgBuddyProfile) as CircleImageView?
            if (imgBuddyProfile != null) {
                missingId = R.id.imgError
                val imgError = ViewBindingUtils.findChildViewById(view, R.id.imgError) as ImageView?
                if (imgError != null) {
                    missingId = R.id.imgProfileDummy
                    val imgProfileDummy = ViewBindingUtils.findChildViewById(view, R.id.imgProfileDummy) as CircleImageView?
                    if (imgProfileDummy != null) {
                        missingId = R.id.txtFirstLatter
                        val txtFirstLatter = ViewBindingUtils.findChildViewById(view, R.id.txtFirstLatter) as TextView?
                        if (txtFirstLatter != null) {
                            val binding = ActCheckInBinding(
                                view as LinearLayout,
                                imgBuddyProfile,
                                imgError,
                                imgProfileDummy,
                                txtFirstLatter,
                                6
                            )
                            return AdapterItemHolder(this, binding)
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name identifies which view the
        // layout lacks.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getItemCount(): Int {
        return buddies.size
    }

    init {
        this.itemClickListener = itemClickListener
    }
}

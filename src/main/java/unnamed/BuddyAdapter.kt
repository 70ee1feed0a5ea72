/*
 * Backs a RecyclerView whose rows all use one layout, picked by an integer mode that is fixed when
 * the adapter is built rather than chosen per item. onCreateViewHolder inflates the cell for that
 * mode. onBindViewHolder casts each entry of the untyped items list to the model that mode
 * expects, so a list holding the wrong type fails with a ClassCastException when the row is bound.
 * Rows that show images clear the view before loading through the shared Picasso instance, so a
 * recycled row does not keep an earlier picture.
 */
package unnamed

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.membership.ActCancelSubscription
import com.bellezo.app.databinding.CellBuddyOnboardingBinding
import com.bellezo.app.databinding.CellCancelSubscriptionBinding
import com.bellezo.app.databinding.CellPlanUserListBinding
import com.bellezo.app.databinding.CellPlanUserListEditBinding
import com.bellezo.app.databinding.CellRoadTypeBinding
import com.bellezo.app.databinding.CellSkillPractiseBinding
import com.bellezo.app.databinding.CellWeatherTypeBinding
import com.bellezo.app.framework.RoadTypeModel
import com.bellezo.app.framework.SkillPracticeModel
import com.bellezo.app.framework.WeatherTypeModel
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.getuser.GetUserData
import com.bellezo.app.framework.ratingInfo.display.TrialEndReminderListModel
import com.bellezo.app.helper.Constant.MemberShipType
import velretor.com.blellibrary.clever.CleverTapConstant.NativeDisplayCommon.TrialEndReminderDisplayType

/**
 * Create and bind share one mapping from mode to model: 0 GetBuddyData, 1 String, 2 GetUserData, 3
 * RoadTypeModel, 4 GetUserData in the editable cell, 5 SkillPracticeModel, 6
 * TrialEndReminderListModel, and any other value WeatherTypeModel.
 */
class BuddyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @JvmField
    val viewType: Int
    /**
     * The mode-only constructor leaves this unassigned, so its callers must assign items before
     * the list is measured or setItems is called. Both getItemCount and setItems read it and would
     * throw UninitializedPropertyAccessException.
     */
    lateinit var items: ArrayList<Any>

    constructor(viewType: Int) : super() {
        this.viewType = viewType
    }

    /**
     * The given list is kept by reference, not copied, so setItems later clears and refills the
     * caller's own list; the list-only constructor below does the same.
     */
    constructor(activity: ActCancelSubscription, arrData: ArrayList<Any>) : super() {
        this.viewType = 1
        this.items = arrData
    }

    /**
     * Mode 0 gets a fresh empty list of its own, so setItems works straight away.
     */
    constructor(screen: MediaHelper) : super() {
        this.viewType = 0
        this.items = ArrayList<Any>()
    }

    constructor(arrData: ArrayList<Any>) : super() {
        this.viewType = 6
        this.items = arrData
    }

    @SuppressLint("NotifyDataSetChanged")
    @Synchronized
    fun setItems(arrData: List<Any>) {
        this.items.clear()
        this.items.addAll(arrData)
        notifyDataSetChanged()
    }

    /**
     * Every branch returns items.size, so the mode never changes the row count.
     */
    override fun getItemCount(): Int {
        return when (viewType) {
            0 -> items.size
            1 -> items.size
            2 -> items.size
            3 -> items.size
            4 -> items.size
            5 -> items.size
            6 -> items.size
            else -> items.size
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                holder as BuddyOnboardingViewHolder
                val item = (items[position] as GetBuddyData)
                val binding = holder.binding
                // The listener captures the position at bind time, and every rebind replaces it
                // with a new listener.
                binding.root.setOnClickListener(ScreenClickListener(holder.adapter, position, 17))
                // A buddy counts as the current user when its userBuddyId matches App.getUserId()
                // ignoring case. That row shows the me string with its @name placeholder replaced
                // by the current user's first name.
                val isMe = item.userBuddyId.equals(App.getUserId(), ignoreCase = true)
                val txtBuddyName = binding.txtBuddyName
                if (isMe) {
                    txtBuddyName.text = App.instance.getString(R.string.me).replace("@name", AppUtils.getFirstName(App.getUserName()))
                } else {
                    txtBuddyName.text = AppUtils.getFirstName(item.name)
                }
                binding.txtFirstLatter.text = ""
                // The initial always comes from item.name, even on the current user's row, and
                // stays blank for an empty name.
                if (item.name.isNotEmpty()) {
                    binding.txtFirstLatter.text = item.name[0].toString()
                }
                val userImage = binding.imgBuddyProfile
                // Clearing with resource 0 first keeps a recycled row from showing the previous
                // buddy's picture while the new one loads, or when this buddy has none.
                userImage.setImageResource(0)
                val profilePic = item.buddyProfilePic
                if (profilePic != null && profilePic.isNotEmpty()) {
                    val request = PicassoHolder.getPicasso().load(profilePic)
                    request.resize(200, 200)
                    request.centerCrop()
                    request.into(userImage, null)
                }

                val txtMembershipType = binding.txtMembershipType
                txtMembershipType.text = ""
                // Only the purchaser membership gets a label, compared ignoring case; every other
                // type leaves the label empty.
                if (item.buddyMembershipType.equals(MemberShipType.PURCHASER.id, ignoreCase = true)) {
                    txtMembershipType.text = "Payer"
                }
            }
            1 -> {
                holder as CancelSubscriptionViewHolder
                val item = (items[position] as String)
                val binding = holder.binding
                binding.txtCancelSubscription.text = item
            }

            2 -> {
                holder as PlanUserViewHolder
                val item = (items[position] as GetUserData)

                // Unlike mode 0, the current user is matched here by exact phone equality with
                // item.contact, not by id.
                val isMe = App.getPhone() == item.contact
                val binding = holder.binding
                if (isMe) {
                    binding.txtUserName.text = AppUtils.getFirstName(App.getUserName()) + " (me)"
                } else {
                    binding.txtUserName.text = AppUtils.getFirstName(item.name.trim())
                }

                binding.txtMemberShipType.text = ""

                // Only PURCHASER sets a label. ADDON and FREE clear the already empty text again,
                // and unknown ids keep the empty text set above.
                when (item.membershipType) {
                    MemberShipType.PURCHASER.id -> {
                        binding.txtMemberShipType.text = "Payer"
                    }
                    MemberShipType.ADDON.id -> {
                        binding.txtMemberShipType.text = ""
                    }
                    MemberShipType.FREE.id -> {
                        binding.txtMemberShipType.text = ""
                    }
                }

                // The initial is read back from the displayed name. So for a current user whose
                // first name is Alex, the label reads Alex (me) and the initial is A, whatever
                // item.name holds.
                if (binding.txtUserName.text.isNotEmpty()) {
                    binding.txtFirstLatter.text = binding.txtUserName.text.toString()[0].toString()
                }

                val userImage = binding.imgProfile
                // Clears the view first, as in mode 0, and then shows a placeholder while the 200
                // by 200 centre-cropped image loads.
                userImage.setImageResource(0)
                val profilePic = item.profilePic
                if (profilePic != null) {
                    if (profilePic.isNotEmpty()) {
                        val request = PicassoHolder.getPicasso().load(item.profilePic)
                        request.placeholder(R.drawable.ic_placeholder)
                        request.resize(200, 200)
                        request.centerCrop()
                        request.into(userImage, null)
                    }
                }
            }

            3 -> {
                holder as RoadTypeViewHolder
                val item = (items[position] as RoadTypeModel)
                val binding = holder.binding
                binding.imgSelected.isSelected = item.isSelected
                binding.txtName.text = item.title
                binding.root.setOnClickListener(ActionClickListener6(16, holder.adapter, item))
            }

            4 -> {
                holder as UserEditViewHolder
                val item = (items[position] as GetUserData)
                // Here the current user is matched by exact userId equality. Other users must have
                // a non-null name, since the !! throws a NullPointerException otherwise.
                val firstName = if (App.getUserId() == item.userId) {
                    AppUtils.getFirstName(App.getUserName()) + " (me)"
                } else {
                    item.name!!
                }

                val binding = holder.binding
                if (firstName.isNotEmpty()) {
                    binding.txtFirstLatter.text = firstName[0].toString()
                }

                binding.imgProfile.setImageResource(0)
                val profilePic = item.profilePic
                if (profilePic != null) {
                    if (profilePic.isNotEmpty()) {
                        val request = PicassoHolder.getPicasso().load(item.profilePic)
                        request.placeholder(R.drawable.ic_placeholder)
                        request.resize(200, 200)
                        request.centerCrop()
                        request.into(binding.imgProfile, null)
                    }
                }
            }

            5 -> {
                holder as SkillPractiseViewHolder
                val item = (items[position] as SkillPracticeModel)
                val binding = holder.binding
                // The tick and the whole row container both carry the selection state, and the
                // click target is the container lnrMain rather than the root.
                binding.imgTick.isSelected = item.isSelected
                binding.lnrMain.isSelected = item.isSelected
                binding.txtTitle.text = item.title
                binding.txtDescription.text = item.desc
                binding.lnrMain.setOnClickListener(ActionClickListener6(17, holder.owner, item))
            }
            6 -> {
                holder as TrialEndViewHolder
                val item = (items[position] as TrialEndReminderListModel)
                // Look the display type up by its message; unknown ids fall back to NONE
                val displayType = TrialEndReminderDisplayType.values().firstOrNull { it.message == item.enumId }
                    ?: TrialEndReminderDisplayType.NONE
                // Each known display type maps to a drawable that serves only as the placeholder
                // while item.icon loads.
                val expIcon = when (displayType) {
                    TrialEndReminderDisplayType.SPEED -> {
                        R.drawable.ic_speeding
                    }

                    TrialEndReminderDisplayType.LIVE_LOCATION_ETA -> {
                        R.drawable.ic_location_eta
                    }

                    TrialEndReminderDisplayType.DRIVING_INSIGHTS -> {
                        R.drawable.ic_drives
                    }

                    TrialEndReminderDisplayType.PLACE_NOTIFICATIONS -> {
                        R.drawable.ic_notifications
                    }

                    TrialEndReminderDisplayType.ACCIDENT_DETECTION -> {
                        R.drawable.ic_accident
                    }

                    TrialEndReminderDisplayType.EMERGENCY_SERVICE -> {
                        R.drawable.ic_emergency
                    }

                    else -> 0
                }
                // NONE and unknown types get no icon. In that case nothing is loaded, and the
                // image view is cleared of any earlier or pending image.
                if (expIcon != 0) {
                    val request = PicassoHolder.getPicasso().load(item.icon)
                    request.placeholder(expIcon)
                    request.into(holder.image, null)
                } else {
                    PicassoHolder.getPicasso().cancelRequest(holder.image)
                    holder.image.setImageResource(0)
                }
                holder.label.text = item.desc
            }
            else -> {
                holder as ConstraintItemViewHolder
                val item = (items[position] as WeatherTypeModel)
                val binding = holder.binding
                // Visibility is reset to VISIBLE on every bind, so a recycled row never stays
                // hidden.
                binding.lnrMain.visibility = View.VISIBLE

                // A selected weather row gets the new_blue_color background and a white icon tint.
                // An unselected one gets all_bg_color and a new_black_out_color tint. SRC_IN
                // recolours the icon's opaque pixels and keeps its shape.
                if (item.isSelected) {
                    binding.lnrMain.setBackgroundColor(App.instance.resources.getColor(R.color.new_blue_color))
                    binding.imgWeather.setColorFilter(androidx.core.content.ContextCompat.getColor(App.instance, R.color.white)
                        , PorterDuff.Mode.SRC_IN)
                } else {
                    binding.lnrMain.setBackgroundColor(App.instance.resources.getColor(R.color.all_bg_color))
                    binding.imgWeather.setColorFilter(androidx.core.content.ContextCompat.getColor(App.instance, R.color.new_black_out_color)
                        , PorterDuff.Mode.SRC_IN)
                }
                binding.txtName.isSelected = item.isSelected
                binding.imgWeather.setImageResource(item.image)
                binding.txtName.text = item.title
                binding.root.setOnClickListener(ActionClickListener6(20, holder.adapter, item))
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Switches on the adapter's fixed mode, not on the viewType argument, so every row this
        // adapter creates uses the same cell.
        when (this.viewType) {
            0 -> {
                val binding = CellBuddyOnboardingBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
                return BuddyOnboardingViewHolder(this, binding)
            }
            1 -> {
                val binding = CellCancelSubscriptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return CancelSubscriptionViewHolder(binding)
            }
            2 -> {
                val binding = CellPlanUserListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return PlanUserViewHolder(binding)
            }
            3 -> {
                val binding = CellRoadTypeBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
                return RoadTypeViewHolder(this, binding)
            }
            4 -> {
                val binding = CellPlanUserListEditBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return UserEditViewHolder(binding)
            }
            5 -> {
                val binding = CellSkillPractiseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return SkillPractiseViewHolder(this, binding)
            }
            6 -> {
                // Mode 6 inflates its layout without a binding class; binding then reaches its
                // views through the holder's image and label.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.cell_trial_end_reminder, parent, false)
                return TrialEndViewHolder(view)
            }
            else -> {
                val binding = CellWeatherTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ConstraintItemViewHolder(this, binding)
            }
        }
    }
}

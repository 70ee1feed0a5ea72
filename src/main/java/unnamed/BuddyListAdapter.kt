/*
 * Serves the buddy and carousel lists from one RecyclerView adapter, picked by kind. The
 * constructor fixes kind, onCreateViewHolder builds either a CellBuddyOnboardingBinding row or a
 * code-built CarouselItemBinding, and onBindViewHolder fills it from the matching entry in items.
 * Buddy rows show the name (or "me"), an initial, a Picasso-loaded picture and a payer mark.
 * Carousel rows substitute @carSpeed and @buddyName into the title.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.buddies.ActBuddiesList
import com.bellezo.app.databinding.CellBuddyOnboardingBinding
import com.bellezo.app.framework.carouselData.CarouselData
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.helper.Constant.MemberShipType

/**
 * One adapter for the buddy lists, where the constructor picks the rows: kind 0 the buddies of
 * ActBuddiesList (cell_buddy_onboarding rows), kind 1 the same rows, kind 2 the feature carousel of
 * FragCarouselBottom (a title row per CarouselData, a tap goes to CarouselClickListener).
 */
class BuddyListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Fixed at construction and checked on every create and bind. Kind 2 means carousel rows;
     * kinds 0 and 1 both mean buddy rows.
     */
    @JvmField
    val kind: Int

    @JvmField
    var activity: ActBuddiesList? = null

    @JvmField
    var callback: Any? = null

    /**
     * Typed Any? because it holds GetBuddyData for buddy rows and CarouselData for carousel rows;
     * bind casts each entry to the type its kind expects.
     */
    var items: ArrayList<Any?> = ArrayList()

    // The buddy the carousel texts name (@buddyName).
    var buddy: GetBuddyData? = null

    constructor(activity: ActBuddiesList, callback: Any) : super() {
        this.kind = 0
        this.activity = activity
        this.callback = callback
    }

    constructor(callback: Any) : super() {
        // Kind 2 is chosen only when the callback is a DispatchHolder; any other callback gives
        // kind 1.
        this.kind = if (callback is DispatchHolder) 2 else 1
        this.callback = callback
    }

    /**
     * Replaces every entry and redraws all rows, with no diffing.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateList(list: List<GetBuddyData>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (kind == 2) {
            return CarouselItemViewHolder(this, CarouselItemBinding.create(parent))
        }
        return BuddyRowHolder(CellBuddyOnboardingBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (kind == 2) {
            val item = items[position] as CarouselData?
            val binding = (holder as CarouselItemViewHolder).binding as CarouselItemBinding
            // With no buddy the name is "", so "Alert for @buddyName" shows as "Alert for ".
            val buddyName = if (buddy != null) AppUtils.getFirstName(buddy?.name) else ""
            binding.title.text = (item?.title ?: "").replace("@carSpeed", "car speed").replace("@buddyName", buddyName)
            if (item != null) {
                // The click listener is set only when the entry is not null.
                binding.root.setOnClickListener(CarouselClickListener(this, item, position, 0))
            }
            return
        }
        val item = items[position] as GetBuddyData
        val binding = (holder as BuddyRowHolder).binding
        // Buddy ids are compared ignoring case.
        val isMe = item.userBuddyId.equals(App.getUserId(), ignoreCase = true)
        binding.txtBuddyName.text = if (isMe) {
            // In the "me" string, @name is replaced by the user's own first name, not the row's.
            App.instance.getString(R.string.me).replace("@name", AppUtils.getFirstName(App.getUserName()))
        } else {
            AppUtils.getFirstName(item.name)
        }
        // Holders are recycled, so the initial, picture and membership text are cleared before
        // each bind; otherwise a row would keep a previous buddy's values.
        binding.txtFirstLatter.text = ""
        if (item.name.isNotEmpty()) {
            binding.txtFirstLatter.text = item.name[0].toString()
        }
        val userImage = binding.imgBuddyProfile
        userImage.setImageResource(0)
        val profilePic = item.buddyProfilePic
        if (profilePic != null && profilePic.isNotEmpty()) {
            // The image is loaded at 200 by 200 and center-cropped. An empty or null URL leaves
            // the image cleared.
            PicassoHolder.getPicasso().load(profilePic).resize(200, 200).centerCrop().into(userImage, null)
        }
        binding.txtMembershipType.text = ""
        // Only the PURCHASER membership id, compared ignoring case, shows "Payer".
        if (item.buddyMembershipType.equals(MemberShipType.PURCHASER.id, ignoreCase = true)) {
            binding.txtMembershipType.text = "Payer"
        }
    }

    class BuddyRowHolder(val binding: CellBuddyOnboardingBinding) : RecyclerView.ViewHolder(binding.root)

    /** A carousel row: its title text in a LinearLayout. */
    class CarouselItemBinding(private val rootView: LinearLayout, val title: TextView) : ViewBinding {
        override fun getRoot(): View = rootView

        companion object {
            fun create(parent: ViewGroup): CarouselItemBinding {
                // The row is full width and as tall as its text, and the title is its only child.
                val root = LinearLayout(parent.context)
                root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                val title = TextView(parent.context)
                root.addView(title)
                return CarouselItemBinding(root, title)
            }
        }
    }
}

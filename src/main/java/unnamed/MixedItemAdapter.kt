/*
 * Drives one RecyclerView in one of three modes fixed by the constructor used: saved-place labels
 * for a trip screen (0), notification history with separator rows (1), and a player settings list
 * tied to a StyledPlayerControlView (2). The untyped fields state, content, extra and items change
 * meaning with the mode, and each method casts them by checking viewType, so a method written for
 * one mode must not run in another. Mode 0 shows nothing until setItems supplies a list, and mode
 * 1 is filled by replaceData. In mode 1 each bound row gets click actions chosen by its
 * notification type string.
 */
package unnamed

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.google.android.gms.maps.model.LatLng
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.destination.ActChooseETANearbyPlaceForTrip
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse
import com.bellezo.app.framework.notificationhistory.NotificationHistoryClass
import com.bellezo.app.helper.Constant.DistanceStandardEnum
import java.util.Calendar
import java.util.Locale

/**
 * Holds three different payloads in shared Any fields, so every read casts by mode; casting a
 * field the wrong way throws ClassCastException at runtime.
 */
class MixedItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Mode 0 holds the owner-name prefix String, mode 1 an ArrayList of push ids that replaceData
     * refills, mode 2 the StyledPlayerControlView used to check commands and to inflate rows.
     */
    var state: Any
    /**
     * Mode 0 holds the ActChooseETANearbyPlaceForTrip used to load label strings, mode 1 the
     * NotificationListClickListener, mode 2 the Array of row titles that sets the mode 2 row
     * count.
     */
    val content: Any

    // 0: saved location labels, 1: notification history, 2: player settings list
    val viewType: Int
    /**
     * Mode 0 holds the NearbyPlaceHolder, mode 1 the ItemStateTracker that row ids and swipe
     * layouts are bound to, mode 2 the subtitle Array indexed by position.
     */
    val extra: Any

    /**
     * Mode 2 setup: the title array sets the row count and the subtitle array starts as all nulls
     * of the same length, so every subtitle stays hidden until something writes into it;
     * arrayDrawable must have at least as many entries as arrayName, because binding indexes it by
     * the same position.
     */
    constructor(exoControlRef: StyledPlayerControlView, arrayName: Array<String>, arrayDrawable: Array<Drawable?>) {
        viewType = 2
        this@MixedItemAdapter.state = exoControlRef
        this@MixedItemAdapter.content = arrayName
        this@MixedItemAdapter.extra = arrayOfNulls<String>(arrayName.size)
        this@MixedItemAdapter.items = arrayDrawable
    }

    /**
     * Mode 0 setup: items stays null until setItems, so getItemCount returns 0 at first, and an
     * empty state gives titles with no name prefix.
     */
    constructor(context: ActChooseETANearbyPlaceForTrip, holder: NearbyPlaceHolder) {
        viewType = 0
        this@MixedItemAdapter.content = context
        this@MixedItemAdapter.extra = holder
        this.state = ""
    }

    /**
     * Mode 1 setup: both the notification list in items and the push-id list in state start empty,
     * so the list shows no rows until replaceData fills them.
     */
    constructor(onItemClickListenerNew: NotificationListClickListener) {
        viewType = 1
        this@MixedItemAdapter.content = onItemClickListenerNew
        this@MixedItemAdapter.items = ArrayList<Any>()
        this@MixedItemAdapter.extra = ItemStateTracker()
        (extra as ItemStateTracker).needStateFul = true
        state = ArrayList<Any>()
    }

    /**
     * Mode 0 holds the ArrayList of LocationClassResponse, mode 1 the ArrayList of
     * NotificationHistoryClass, mode 2 the Array of icon Drawables; its initializer runs before
     * any secondary constructor body, so the constructors that set it win.
     */
    var items: Any? = null

    /**
     * Mode 1 only: it casts state and items to ArrayList, so a call in mode 0, where state is a
     * String, or in mode 2 throws. The list passed in is copied into items, not kept, so later
     * changes to arrData are not shown.
     */
    fun replaceData(arrData: ArrayList<Any>) {
        synchronized(this) {
            // Taking the same monitor again is reentrant and does not block. The push-id list is
            // refilled before the rows are replaced, so the rebind that follows already sees the
            // new ids when it decides whether to show the trip-alert button.
            synchronized(this) {
                (state as ArrayList<Any>).clear()
                (state as ArrayList<Any>).addAll(App.getLocationPermissionButtonList())
            }
            (items as ArrayList<Any>).clear()
            (items as ArrayList<Any>).addAll(arrData)
            // A full refresh, because both the row list and the push-id list may have changed in
            // any position.
            notifyDataSetChanged()
        }
    }

    /**
     * Used in mode 2 with the row position as commandIndex, and the result decides whether
     * onBindViewHolder collapses that row. With no player attached every row counts as disabled.
     */
    fun isCommandEnabled(commandIndex: Int): Boolean {
        val exoControls = state as StyledPlayerControlView
        if (exoControls.player == null) {
            return false
        }
        // Row 0 needs one player command, row 1 needs two at once, and any later row is always
        // enabled. For example, a player that has only one of the two row 1 commands makes row 1
        // return false.
        when (commandIndex) {
            0 -> {
                return exoControls.player!!.isCommandAvailable(13)
            }

            1 -> {
                return exoControls.player!!.isCommandAvailable(30) && exoControls.player!!.isCommandAvailable(
                    29
                )
            }

            else -> {
            }
        }
        // Reached for every commandIndex other than 0 and 1 once a player exists.
        return true
    }

    /**
     * The count comes from the list or array that drives the current mode.
     */
    override fun getItemCount(): Int {
        return when (viewType) {
            // A null list, before setItems, counts as zero rows.
            0 -> {
                (items as ArrayList<*>?)?.size ?: 0
            }

            // Mode 1 always has a list, set in its constructor, so it needs no null check.
            1 -> {
                (items as ArrayList<*>).size
            }

            else -> {
                (content as Array<String>).size
            }
        }

    }

    /**
     * In mode 2 the id is the position itself, so row 3 gets id 3; the other modes fall back to
     * RecyclerView's default id.
     */
    override fun getItemId(position: Int): Long {
        return when (viewType) {
            2 -> {
                position.toLong()
            }

            else -> super.getItemId(position)
        }
    }

    /**
     * Notification rows of type "500" and "501" return those numbers so onCreateViewHolder builds
     * a separator for them. Every other row returns its position, moved up by 2 from position 500
     * on so it never equals a separator type, so no two plain rows share a
     * view type and rows are not recycled into each other. Other modes return the default single
     * type.
     */
    override fun getItemViewType(position: Int): Int {
        return when (viewType) {
            1 -> {
                val NotificationHistoryClass = (items as ArrayList<*>)[position] as NotificationHistoryClass
                if (NotificationHistoryClass.type == "500") {
                    500
                } else if (NotificationHistoryClass.type == "501") {
                    501
                } else {
                    // Position 499 keeps type 499, and position 500 becomes 502, past both
                    // separator types.
                    if (position < 500) position else position + 2
                }
            }

            else -> {
                // Modes 0 and 2 use the default type, so each builds one kind of holder.
                super.getItemViewType(position)
            }
        }
    }

    /**
     * Binds by mode. Mode 1 resets every optional view of a recycled notification row before
     * showing only what the row's type needs, and reads positions from the holder at bind time.
     */
    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        @SuppressLint("RecyclerView") position: Int
    ) {
        // Copied to locals so the casts below refer to the mode's payload without going back to
        // the fields.
        val stateFull = this.extra
        val content = this.content
        when (viewType) {
            0 -> {
                val qd1 = holder as SavedLocationViewHolder

                // Location types "1" to "4" add a label and icon. Any other type leaves just the
                // prefix as the title and clears the icon.
                val ChooseDestinationLocation = (items as ArrayList<LocationClassResponse>?)?.get(position)

                // Built as optional name prefix plus type label. For example, state "X" with type
                // "2" gives "X's " followed by the work string.
                var title: String = ""

                // An empty name, the mode 0 constructor's default, adds no prefix, so the title is
                // just the type label.
                if ((this.state as String).isNotEmpty()) {
                    title = (this.state as String) + "'s "
                }

                when (ChooseDestinationLocation?.location_type) {
                    "1" -> {
                        title = title + (content as ActChooseETANearbyPlaceForTrip).getString(R.string.Home)
                        (holder as SavedLocationViewHolder).binding.itemImage.setImageResource(R.drawable.ic_home_selected)
                    }
                    "2" -> {
                        title = title + (content as ActChooseETANearbyPlaceForTrip).getString(R.string.str_work_caps)
                        (holder as SavedLocationViewHolder).binding.itemImage.setImageResource(R.drawable.ic_work_selected)
                    }
                    "3" -> {
                        title = title + (content as ActChooseETANearbyPlaceForTrip).getString(R.string.School)
                        (holder as SavedLocationViewHolder).binding.itemImage.setImageResource(R.drawable.ic_school_selected)
                    }
                    "4" -> {
                        title = title + (content as ActChooseETANearbyPlaceForTrip).getString(R.string.Activity)

                        (holder as SavedLocationViewHolder).binding.itemImage.setImageResource(R.drawable.ic_activity_selected)
                    }
                    else -> (holder as SavedLocationViewHolder).binding.itemImage.setImageDrawable(null)
                }

                (holder as SavedLocationViewHolder).binding.itemTitle.text = title

                // The click listener is given this adapter, the bound position and the constant 1.
                holder.itemView.setOnClickListener(SwitchingClickListener(this@MixedItemAdapter, position, 1))

            }

            1 -> {
                // The row's position as a String is bound to the ItemStateTracker in extra before
                // any view is filled.
                val id = "" + position
                (stateFull as ItemStateTracker).bindId(id)
                val notificationHistoryClass = (items as ArrayList<*>)[position] as NotificationHistoryClass
                // Separator rows, of types 500 and 501, show only the message text; every other
                // row is a NotificationViewHolder.
                if (holder is SeparatorViewHolder) {
                    holder.binding.txtMessage.text = notificationHistoryClass.message
                } else if (holder is NotificationViewHolder) {
                    val notificationViewHolder =
                        holder
                    notificationViewHolder.binding.txtMessage.text =
                        notificationHistoryClass.pushMessage
                    val title = notificationViewHolder.binding.txtTitle
                    title.text = notificationHistoryClass.pushTitle
                    title.setTextColor(
                        App.getInstance()
                            .getColor(R.color.new_black_out_color)
                    )
                    val imgBuddyProfile =
                        notificationViewHolder.binding.imgBuddyProfile
                    // Clears any picture left from a recycled row before the optional load below.
                    imgBuddyProfile.setImageResource(0)
                    // A null or empty picture address leaves the image cleared; otherwise Picasso
                    // loads it, resizes to 250 by 250 and center-crops it.
                    if (notificationHistoryClass.buddyProfilePic != null && notificationHistoryClass.buddyProfilePic.length > 0) {
                        val request = PicassoHolder.get()
                            .load(notificationHistoryClass.buddyProfilePic)
                            .resize(250, 250)
                        request.centerCrop()
                        request.into(imgBuddyProfile, null)
                    }
                    val txtFirstLatter =
                        notificationViewHolder.binding.txtFirstLatter
                    // Cleared first so a recycled row never keeps a letter from an earlier
                    // notification.
                    txtFirstLatter.text = ""
                    val buddyName = notificationHistoryClass.buddyName
                    // buddyName must be non-null here because of the !! assertion; an empty name
                    // leaves the letter blank, and otherwise the first character is shown.
                    if (buddyName!!.length > 0) {
                        txtFirstLatter.text = "" + notificationHistoryClass.buddyName!![0]
                    }
                    val createdAt = notificationHistoryClass.createdAt
                    // A null, empty or all-zero createdAt gives a blank time. Otherwise the string
                    // is converted to local time, parsed with the same pattern, and its
                    // millisecond time is formatted as relative text.
                    notificationViewHolder.binding.txtTime.text =
                        if (createdAt != null && createdAt.isNotEmpty()
                            && !createdAt.equals("0000-00-00 00:00:00", ignoreCase = true)
                        ) AppUtils.formatRelativeTime(
                            AppUtils.parseDate(
                                AppUtils.getLocalDate(
                                    createdAt,
                                    "yyyy-MM-dd HH:mm:ss"
                                ),
                                "yyyy-MM-dd HH:mm:ss"
                            ).time
                        ) else ""
                    // The holder keeps a reference to the adapter it was created with, this
                    // adapter in onCreateViewHolder, so its extra is the same ItemStateTracker and
                    // its state is the same push-id list.
                    val notificationAdapter =
                        notificationViewHolder.notificationAdapter

                    (notificationAdapter.extra as ItemStateTracker).bind(
                        notificationViewHolder.binding.swipeLayout,
                        "" + notificationViewHolder.bindingAdapterPosition
                    )
                    // Every optional view is hidden first; the type branches below turn on only
                    // what their type needs, so a recycled row keeps none of its old extras.
                    notificationViewHolder.binding.txtWeekText.visibility = View.GONE
                    notificationViewHolder.binding.imgArrow.visibility = View.GONE
                    notificationViewHolder.binding.txtSetTripAlertBuddy.visibility =
                        View.GONE
                    notificationViewHolder.binding.txtSafetyCheckList.visibility = View.GONE
                    notificationViewHolder.binding.lnrLocationRequestView.visibility =
                        View.GONE
                    notificationViewHolder.binding.lnrSayCongratulationView.visibility =
                        View.GONE
                    notificationViewHolder.binding.txtSayCongrates.visibility = View.GONE
                    notificationViewHolder.binding.txtPerformAction.visibility = View.GONE
                    notificationViewHolder.binding.lnrEmergencyView.visibility = View.GONE
                    // Type 64 shows the safety checklist link, tagged with the current adapter
                    // position and wired to action 0.
                    if (notificationHistoryClass.type
                            .equals(
                                "64",
                                ignoreCase = true
                            )
                    ) {
                        // The tag stores the adapter position at bind time for whatever reads it
                        // on click.
                        notificationViewHolder.binding.txtSafetyCheckList.visibility = View.VISIBLE
                        notificationViewHolder.binding.txtSafetyCheckList.tag =
                            notificationViewHolder.bindingAdapterPosition
                        notificationViewHolder.binding.txtSafetyCheckList.setOnClickListener(
                            ItemClickAction(
                                notificationAdapter,
                                notificationViewHolder,
                                0
                            )
                        )
                    } else if (!notificationHistoryClass.type
                            .equals(
                                "17",
                                ignoreCase = true
                            ) && !notificationHistoryClass.type
                            .equals(
                                "70",
                                ignoreCase = true
                            )
                    ) {
                        // Types other than 17 and 70 reach this chain; a type that matches none of
                        // its branches keeps all optional views hidden.
                        if (notificationHistoryClass.type
                                .equals(
                                    "35",
                                    ignoreCase = true
                                )
                        ) {
                            // Type 35: the congratulation area appears with one of two labels, the
                            // action label once isActionPerform is true and the say-congrats
                            // button otherwise. Action 9 is attached either way, but its button is
                            // visible only in the second case.
                            notificationViewHolder.binding.lnrSayCongratulationView.visibility = View.VISIBLE
                            if (notificationHistoryClass.isActionPerform) {
                                notificationViewHolder.binding.txtPerformAction.visibility = View.VISIBLE
                            } else {
                                notificationViewHolder.binding.txtSayCongrates.visibility = View.VISIBLE
                            }
                            notificationViewHolder.binding.txtSayCongrates.setOnClickListener(
                                ItemClickAction(
                                    notificationAdapter,
                                    notificationViewHolder,
                                    9
                                )
                            )
                        } else if (notificationHistoryClass.type.equals(
                                "60",
                                ignoreCase = true
                            )
                        ) {
                            // Type 60: yes and no buttons are wired to actions 10 and 11.
                            notificationViewHolder.binding.lnrLocationRequestView.visibility = View.VISIBLE
                            notificationViewHolder.binding.txtYes.setOnClickListener(
                                ItemClickAction(
                                    notificationAdapter,
                                    notificationViewHolder,
                                    10
                                )
                            )
                            notificationViewHolder.binding.txtNo.setOnClickListener(
                                ItemClickAction(
                                    notificationAdapter,
                                    notificationViewHolder,
                                    11
                                )
                            )
                        } else if (notificationHistoryClass.type
                                .equals(
                                    "61",
                                    ignoreCase = true
                                )
                        ) {
                            // Type 61: the arrow appears and a tap on the row area runs action 12.
                            notificationViewHolder.binding.imgArrow.visibility = View.VISIBLE
                            notificationViewHolder.binding.lnrClickView.setOnClickListener(
                                ItemClickAction(
                                    notificationAdapter,
                                    notificationViewHolder,
                                    12
                                )
                            )
                        } else if (notificationHistoryClass.type
                                .equals(
                                    "67",
                                    ignoreCase = true
                                )
                        ) {
                            // Types 67, 72 and 68 wire the row area to NotificationClickListener
                            // with indices 0, 1 and 2 in that order.
                            notificationViewHolder.binding.imgArrow.visibility = View.VISIBLE
                            notificationViewHolder.binding.lnrClickView.setOnClickListener(
                                NotificationClickListener(
                                    notificationAdapter,
                                    notificationViewHolder,
                                    0
                                )
                            )
                        } else if (notificationHistoryClass.type
                                .equals(
                                    "72",
                                    ignoreCase = true
                                )
                        ) {
                            notificationViewHolder.binding.imgArrow.visibility = View.VISIBLE
                            notificationViewHolder.binding.lnrClickView.setOnClickListener(
                                NotificationClickListener(
                                    notificationAdapter,
                                    notificationViewHolder,
                                    1
                                )
                            )
                        } else if (notificationHistoryClass.type
                                .equals(
                                    "68",
                                    ignoreCase = true
                                )
                        ) {
                            notificationViewHolder.binding.imgArrow.visibility = View.VISIBLE
                            notificationViewHolder.binding.lnrClickView.setOnClickListener(
                                NotificationClickListener(
                                    notificationAdapter,
                                    notificationViewHolder,
                                    2
                                )
                            )
                            // Stays empty for the current week, and an empty date keeps the week
                            // label hidden.
                            var date = ""
                            // the current week gets no week label
                            if (!AppUtils.getWeekStartDate()
                                    .equals(
                                        notificationHistoryClass.weekStartDate,
                                        ignoreCase = true
                                    )
                            ) {
                                // Both week bounds are parsed from yyyy-MM-dd strings into
                                // Calendars so their month and day fields can be compared.
                                val fromDateCalendar = Calendar.getInstance()
                                fromDateCalendar.time = AppUtils.parseDate(
                                    notificationHistoryClass.weekStartDate,
                                    "yyyy-MM-dd"
                                )
                                val toDateCalendar = Calendar.getInstance()
                                toDateCalendar.time = AppUtils.parseDate(
                                    notificationHistoryClass.weekEndDate,
                                    "yyyy-MM-dd"
                                )
                                // Within one month the month name appears once, so a start day of
                                // 3 and an end day of 9 give the month text, then "3 - 9".
                                if (fromDateCalendar[Calendar.MONTH] == toDateCalendar[Calendar.MONTH]) {
                                    date += (AppUtils.formatDate(
                                        fromDateCalendar.timeInMillis,
                                        "MMM"
                                    )
                                            + " " + fromDateCalendar[Calendar.DAY_OF_MONTH] + " - " + toDateCalendar[Calendar.DAY_OF_MONTH])
                                } else {
                                    // Across months both month names appear, so a week from day 31
                                    // to day 6 gives each month's text before its day.
                                    date += (AppUtils.formatDate(
                                        fromDateCalendar.timeInMillis,
                                        "MMM"
                                    )
                                            + " " + fromDateCalendar[Calendar.DAY_OF_MONTH] + " - " + AppUtils.formatDate(
                                        toDateCalendar.timeInMillis,
                                        "MMM"
                                    ) +
                                            " " + toDateCalendar[Calendar.DAY_OF_MONTH])
                                }
                            }
                            // Only a week other than the current one produces text, shown with the
                            // "Week of " prefix.
                            if (date.length > 0) {
                                notificationViewHolder.binding.txtWeekText.visibility =
                                    View.VISIBLE
                                notificationViewHolder.binding.txtWeekText.text =
                                    "Week of $date"
                            }
                        } else if (notificationHistoryClass.type
                                .equals(
                                    "76",
                                    ignoreCase = true
                                )
                        ) {
                            // Type 76 shows the emergency actions, with share and view labels
                            // wired to actions 1 and 2.
                            notificationViewHolder.binding.lnrEmergencyView.visibility =
                                View.VISIBLE
                            notificationViewHolder.binding.txtShareLocation.text = "Share Location"
                            notificationViewHolder.binding.txtViewLiveLocation.text =
                                "View Location"
                            notificationViewHolder.binding.txtShareLocation.setOnClickListener(
                                ItemClickAction(
                                    notificationAdapter,
                                    notificationViewHolder,
                                    1
                                )
                            )
                            notificationViewHolder.binding.txtViewLiveLocation.setOnClickListener(
                                ItemClickAction(
                                    notificationAdapter,
                                    notificationViewHolder,
                                    2
                                )
                            )
                        } else if (notificationHistoryClass.type
                                .equals(
                                    "65",
                                    ignoreCase = true
                                )
                        ) {
                            // Type 65 uses the same emergency layout and labels as type 76 but
                            // actions 3 and 4, so the listener can tell the two types apart.
                            notificationViewHolder.binding.lnrEmergencyView.visibility =
                                View.VISIBLE
                            notificationViewHolder.binding.txtShareLocation.text = "Share Location"
                            notificationViewHolder.binding.txtViewLiveLocation.text =
                                "View Location"
                            notificationViewHolder.binding.txtShareLocation.setOnClickListener(
                                ItemClickAction(
                                    notificationAdapter,
                                    notificationViewHolder,
                                    3
                                )
                            )
                            notificationViewHolder.binding.txtViewLiveLocation.setOnClickListener(
                                ItemClickAction(
                                    notificationAdapter,
                                    notificationViewHolder,
                                    4
                                )
                            )
                        } else if (notificationHistoryClass.type
                                .equals(
                                    "33",
                                    ignoreCase = true
                                ) || notificationHistoryClass.type
                                .equals(
                                    "34",
                                    ignoreCase = true
                                )
                        ) {
                            // Types 33 and 34: the row area runs action 5, and title and message
                            // are rebuilt from place data, replacing the push text set earlier.
                            notificationViewHolder.binding.imgArrow.visibility = View.VISIBLE
                            notificationViewHolder.binding.lnrClickView.setOnClickListener(
                                ItemClickAction(
                                    notificationAdapter,
                                    notificationViewHolder,
                                    5
                                )
                            )
                            // text may stay empty when there is neither a named place, an address
                            // nor a map label; Pin is set on both branches below.
                            var text = ""
                            var Pin: String
                            // A non-empty locationType means a named place: its name is used and
                            // the emoji comes from that type.
                            if (notificationHistoryClass.locationType.length > 0) {
                                text = notificationHistoryClass.locationName
                                Pin =
                                    AppUtils.getLocationTypeEmoji(notificationHistoryClass.locationType)
                            } else {
                                // Otherwise the start or end address is the fallback, and a
                                // non-empty map label from the coordinates replaces it.
                                if (notificationHistoryClass.startEndLocationAddress != null && notificationHistoryClass.startEndLocationAddress!!
                                        .length > 0
                                ) {
                                    text = notificationHistoryClass.startEndLocationAddress
                                }
                                val mapLocation =
                                    AppUtils.getLocationLabel(
                                        LatLng(
                                            notificationHistoryClass.startEndLocationLatitude
                                                .toDouble(),
                                            notificationHistoryClass.startEndLocationLongitude
                                                .toDouble()
                                        )
                                    )
                                // The label's first element wins over the address only when it is
                                // non-empty; its third element picks the emoji.
                                if (mapLocation.first.length > 0) {
                                    text = mapLocation.first
                                }
                                Pin = AppUtils.getLocationTypeEmoji(mapLocation.third)
                            }
                            // Type 33 reads as leaving with "From", type 34 as arriving with "At",
                            // both followed by the place text.
                            if (notificationHistoryClass.type
                                    .equals(
                                        "33",
                                        ignoreCase = true
                                    )
                            ) {
                                notificationViewHolder.binding.txtTitle.text = "\uD83D\uDE97 " + notificationHistoryClass.buddyName + " left"
                                notificationViewHolder.binding.txtMessage.text =
                                    "$Pin From $text"
                            } else {
                                notificationViewHolder.binding.txtTitle.text =
                                    "\uD83D\uDE97 " + notificationHistoryClass.buddyName + " arrived safely"
                                notificationViewHolder.binding.txtMessage.text =
                                    "$Pin At $text"
                            }
                        } else if (notificationHistoryClass.type
                                .equals(
                                    "20",
                                    ignoreCase = true
                                )
                        ) {
                            // Type 20: the row area runs action 6, and the title and message
                            // describe the buddy's approach to a place.
                            notificationViewHolder.binding.imgArrow.visibility = View.VISIBLE
                            notificationViewHolder.binding.lnrClickView.setOnClickListener(
                                ItemClickAction(
                                    notificationAdapter,
                                    notificationViewHolder,
                                    6
                                )
                            )
                            // The emoji depends on locationType values "1", "2" and "3", with one
                            // default emoji for any other value.
                            var locationName = notificationHistoryClass.locationName
                            val locationType = notificationHistoryClass.locationType
                            val locationEmoji =
                                if (locationType.equals("1", ignoreCase = true)) {
                                    "\ud83c\udfe0"
                                } else if (locationType.equals("2", ignoreCase = true)) {
                                    "\ud83c\udfe2"
                                } else if (locationType.equals("3", ignoreCase = true)) {
                                    "\ud83d\udcda"
                                } else {
                                    "\ud83d\udccd"
                                }
                            // Type "7" replaces the place name with "your location" but keeps the
                            // default emoji.
                            if (notificationHistoryClass.locationType == "7") {
                                locationName = "your location"
                            }
                            // nearByType "0" measures by distance and "1" by minutes; any other
                            // value leaves the message empty and uses the arrival wording.
                            var message = ""
                            var buddyTypeMessage = "is approaching"

                            if (notificationHistoryClass.nearByType
                                    .equals(
                                        "0",
                                        ignoreCase = true
                                    )
                            ) {
                                // A distance of exactly 0 counts as arrived, so the message
                                // becomes "At" plus the place and the title says "is about to
                                // arrive".
                                if (notificationHistoryClass.distance != 0f) {
                                    val distanceWithUnit = AppUtils.getDistanceUnit(
                                        DistanceStandardEnum.MILES_KMS_BIG
                                    )
                                    var distanceText = distanceWithUnit.first.lowercase(Locale.getDefault())
                                    val distance =
                                        AppUtils.getDecimalNearby1DigitValue("" + notificationHistoryClass.distance)
                                    // The formatted distance string is parsed back to a Float only
                                    // to check for exactly 1, which switches to the singular unit
                                    // wording.
                                    val tempDistance = distance.toFloat()
                                    if (tempDistance == 1f) {
                                        val distanceWithUnitNotCapital =
                                            AppUtils.getDistanceUnit(
                                                DistanceStandardEnum.MILES_KMS_SINGULAR
                                            )
                                        distanceText = distanceWithUnitNotCapital.first.lowercase(
                                            Locale.getDefault()
                                        )
                                    }
                                    // The message joins a prefix, the distance, a space, the
                                    // lower-cased unit and " from", then appends the place name
                                    // and emoji.
                                    message = MiscUtils.concatFiveStrings(
                                        "\uD83D\uDEE3\uFE0F ", distance, " ", distanceText, " from"
                                    ) + " " + locationName + " " + locationEmoji
                                } else {
                                    message = locationEmoji + " At " + locationName
                                    buddyTypeMessage = "is about to arrive"
                                }
                            } else if (notificationHistoryClass.nearByType
                                    .equals(
                                        "1",
                                        ignoreCase = true
                                    )
                            ) {
                                val diff = notificationHistoryClass.time
                                // One minute or more builds the countdown message, using " min"
                                // only when the value is exactly 1 and " mins" otherwise; less
                                // than one counts as arrived.
                                if (diff >= 1) {
                                    message = MiscUtils.concatIntAndStrings(
                                        diff,
                                        "\u23f3 ",
                                        (if (diff == 1) " min" else " mins"),
                                        " from"
                                    ) + " " + locationName + " " + locationEmoji
                                } else {
                                    message = locationEmoji + " At " + locationName
                                    buddyTypeMessage = "is about to arrive"
                                }
                            } else {
                                buddyTypeMessage = "is about to arrive"
                            }
                            // Both texts are written last, after every nearByType branch, so the
                            // arrival wording chosen above is the one shown.
                            notificationViewHolder.binding.txtMessage.text = message
                            notificationViewHolder.binding.txtTitle.text = "\uD83D\uDE97 " + notificationHistoryClass.buddyName + " " + buddyTypeMessage
                        } else if (notificationHistoryClass.type
                                .equals(
                                    "75",
                                    ignoreCase = true
                                ) || notificationHistoryClass.type
                                .equals(
                                    "77",
                                    ignoreCase = true
                                ) || notificationHistoryClass.type
                                .equals(
                                    "79",
                                    ignoreCase = true
                                )
                        ) {
                            // Types 75, 77 and 79 share one listener, which receives the type
                            // string so one listener serves all three.
                            notificationViewHolder.binding.imgArrow.visibility = View.VISIBLE
                            notificationViewHolder.binding.lnrClickView.setOnClickListener(
                                ItemClickListener(
                                    notificationHistoryClass.type,
                                    notificationAdapter,
                                    notificationViewHolder,
                                    2
                                )
                            )
                        }
                    } else {
                        // Types 17 and 70 show the trip-alert button only when the row's pushId is
                        // missing from the push-id list that replaceData fills; the click action 8
                        // is attached in both cases.
                        if (!(notificationAdapter.state as ArrayList<Any>).contains(
                                notificationHistoryClass.pushId
                            )
                        ) {
                            notificationViewHolder.binding.txtSetTripAlertBuddy.visibility = View.VISIBLE
                        }
                        notificationViewHolder.binding.txtSetTripAlertBuddy.setOnClickListener(
                            ItemClickAction(
                                notificationAdapter,
                                notificationViewHolder,
                                8
                            )
                        )
                    }
                    // The current adapter position is read again from the holder and stored as the
                    // delete button's tag before the button is wired to action 7.
                    val position = notificationViewHolder.bindingAdapterPosition
                    notificationViewHolder.binding.deleteLayout.setTag(position)

                    notificationViewHolder.binding.deleteLayout.setOnClickListener(ItemClickAction(notificationAdapter, notificationViewHolder, 7))

                    // The posted task receives the binding and the constant 26, and it runs only
                    // after this bind returns, once frmMain handles its message queue.
                    val mCleanRunnable = TaskDispatcher2(notificationViewHolder.binding, 26)
                    notificationViewHolder.binding.frmMain.post(mCleanRunnable)
                }
            }

            else -> {
                // Settings rows are shown or hidden by command availability instead of being
                // removed, so positions always match the title array.
                val vh = holder as SettingsItemViewHolder
                if (isCommandEnabled(position)) {
                    vh.itemView.setLayoutParams(
                        RecyclerView.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    )
                } else {
                    // A disabled row gets a 0 by 0 size, so it takes up no space yet keeps its
                    // position.
                    vh.itemView.setLayoutParams(RecyclerView.LayoutParams(0, 0))
                }
                // Title, subtitle and icon are all read from arrays at the same position, so the
                // three arrays must line up.
                val trackName =
                    (content as Array<String>)[position]
                vh.title.setText(trackName)
                val subtitleTxt = (extra as Array<String?>)[position]
                // A null subtitle or icon hides that view. A non-null one shows it again, so a
                // recycled row is restored.
                if (subtitleTxt == null) {
                    holder.subtitle.setVisibility(View.GONE)
                } else {
                    holder.subtitle.setText(subtitleTxt)
                    holder.subtitle.setVisibility(View.VISIBLE)
                }
                // The icon array is read at the same position as the titles, so it must be at
                // least as long as the title array.
                val drawable = (items as Array<*>)[position] as Drawable?
                if (drawable == null) {
                    holder.icon.setVisibility(View.GONE)
                } else {
                    holder.icon.setImageDrawable(drawable)
                    holder.icon.setVisibility(View.VISIBLE)
                }
            }
        }

    }

    /**
     * The mode picks the layout, and only mode 1 also checks the item view type, to tell separator
     * rows from notification rows.
     */
    override fun onCreateViewHolder(parent: ViewGroup, itemViewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {

                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_saved_location_label, parent, false)
                SavedLocationViewHolder(view)

            }
            1 -> {
                // Only the two separator types get the separator layout; every other type,
                // including the shifted position types, gets the full notification layout.
                if (500 == itemViewType || 501 == itemViewType) {
                    val cellItemBinding = CellSeperatorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    SeparatorViewHolder(cellItemBinding)
                } else {

                    // The holder receives this adapter, which the bind code reads back as
                    // notificationAdapter for its listeners, tracker and push-id list.
                    val cellItemBinding = CellNoTypeNotificationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    NotificationViewHolder(this@MixedItemAdapter, cellItemBinding)
                }
            }
            else -> {

                // Inflated with the control view's context, not the parent's, and given the
                // control view itself, the same one isCommandEnabled checks.
                SettingsItemViewHolder(
                    (state as StyledPlayerControlView),
                    LayoutInflater.from(((state as StyledPlayerControlView)).getContext())
                        .inflate(R.layout.exo_styled_settings_list_item, parent, (false)))
            }
        }

    }

    /**
     * Saved-place mode: shows the buddy's shared places, each title prefixed with the buddy's
     * name.
     */
    fun setItems(arrData: ArrayList<LocationClassResponse>, name: String) {
        // The caller's list is stored by reference, not copied, so changes to it later appear only
        // after the adapter is notified again.
        items = arrData
        state = name
        notifyDataSetChanged()
    }
}

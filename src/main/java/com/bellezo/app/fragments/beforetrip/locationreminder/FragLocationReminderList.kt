/*
 * Shows the user's location reminders in a vertical list, switching to an empty-state view when
 * there are none. Each load is started by building a new GetOtoReminderData with a
 * GetReminderListener. That listener clears and refills the fragment's shared reminders list, then
 * refreshes the visible views. Loads happen when the view is created, when a RefreshOtoReminder
 * event arrives, after the add screen returns RESULT_OK, and from onSetupFailed. The event-bus
 * registration made in onAttach is paired with unregistering in onDetach, which also cancels the
 * latest fetcher's scope if it is still active.
 */
package com.bellezo.app.fragments.beforetrip.locationreminder

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.bellezo.app.R
import com.bellezo.app.activities.setting.ActOtoSetting
import com.bellezo.app.databinding.FragLocationReminderListBinding
import com.bellezo.app.eventbus.messages.RefreshOtoReminder
import com.bellezo.app.framework.LocationReminderClass
import com.bellezo.app.helper.Constant
import com.bellezo.app.helper.getLocationReminder.GetOtoReminderData
import com.bellezo.app.helper.setSafeClickListener
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import velretor.com.blellibrary.clever.CleverTapConstant
import unnamed.AppUtils
import unnamed.BaseFragment
import unnamed.CleverTapTracker
import unnamed.CheerClickListener
import unnamed.EventBusHelper
import unnamed.GetAllRemindersInterface
import unnamed.IntentExtras2
import unnamed.LocationReminderAdapter
import unnamed.LocationReminderResultHandler
import org.greenrobot.eventbus.Subscribe
import java.lang.ref.WeakReference

class FragLocationReminderList : BaseFragment() {

    private var binding: FragLocationReminderListBinding? = null

    private var adapter: LocationReminderAdapter? = null

    /**
     * The same list object is handed to the adapter. Loads clear and refill it in place rather
     * than replacing it, so the adapter's reference keeps pointing at the current data.
     */
    private val reminders = ArrayList<LocationReminderClass>()

    /**
     * Only the most recent fetcher is kept. A new load replaces this reference without cancelling
     * the previous one, and onDetach can cancel only the one held here.
     */
    var reminderFetcher: GetOtoReminderData? = null

    /**
     * Registered as a property initializer, because the Activity Result API requires registration
     * before the fragment is started. A cancelled or failed add screen does not trigger a reload.
     */
    private val addReminderLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            reminderFetcher =
                GetOtoReminderData(GetReminderListener(this))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragLocationReminderListBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        EventBusHelper.register(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.imgBack.setSafeClickListener {
            requireActivity().onBackPressed()
        }

        binding.txtTitle.text = "Nearby Task Alerts"
        binding.imgNoReminder.setImageResource(R.drawable.ic_reminder_setup)
        // The empty view stays hidden until the first load result decides which layout to show.
        binding.lnrNoReminderView.isVisible = false

        binding.lnrCreateReminder.setSafeClickListener {
            openAddReminder()
        }

        binding.lnrWatchVideo.setSafeClickListener {
            AppUtils.showWistiaVideoDialog(Constant.WistiaVideos.LOCATION_REMINDER.videoLink, activity,
                CleverTapConstant.UserModule.WatchVideoSourceEnum.LOCATION_REMINDER_SCREEN)
        }

        binding.imgMapReminder.setSafeClickListener {
            CleverTapTracker.getInstance()?.track(
                CleverTapConstant.CleverTapModule.ALERTS,
                HashMap(),
                CleverTapConstant.AlertModule.AlertEvents.LOCATION_ALERT_REMINDER_MAP_VIEWED
            )
            val intent = Intent(requireActivity(), ActOtoSetting::class.java)
            intent.putExtra("type", "OTO_REMINDERS_MAP")
            startActivity(intent)
        }


        binding.lnrMainLayout.setSafeClickListener {
            CleverTapTracker.getInstance()?.track(
                CleverTapConstant.CleverTapModule.ALERTS,
                HashMap(),
                CleverTapConstant.AlertModule.AlertEvents.ADD_LOCATION_ALERT_BUTTON_TAPPED
            )
            openAddReminder()
        }

        // The adapter must be assigned before the first fetcher is built, so the listener's
        // notifyDataSetChanged has something to refresh.
        adapter = LocationReminderAdapter(requireActivity(), reminders)
        val layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        binding.rcvLocationReminder.apply {
            setLayoutManager(layoutManager)
            adapter = this@FragLocationReminderList.adapter
        }
        adapter?.changeListener = LocationReminderResultHandler(this)
        adapter?.itemClickListener = CheerClickListener(this, 4)
        // Starts the initial load once the list and its listeners are wired up.
        reminderFetcher = GetOtoReminderData(GetReminderListener(this))
    }

    override fun onDetach() {
        super.onDetach()
        EventBusHelper.unregister(this)
        reminderFetcher?.let {
            if (it.scope.isActive) {
                it.scope.cancel()
            }
        }
    }

    /**
     * Delivered only while registered, that is, between onAttach and onDetach.
     */
    @Subscribe
    fun onEvent(refreshOtoReminder: RefreshOtoReminder) {
        reminderFetcher = GetOtoReminderData(GetReminderListener(this))
    }

    private fun openAddReminder() {
        val intent = Intent(requireActivity(), ActOtoSetting::class.java)
        // With CLEAR_TOP and SINGLE_TOP, an ActOtoSetting instance already in the task is brought
        // forward instead of a second copy being stacked. The "type" extra selects its add mode.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        intent.putExtra("type", "OTO_ADD_REMINDERS")
        intent.putExtra(IntentExtras2.IS_EDIT_MODE, false)
        addReminderLauncher.launch(intent)
    }

    /**
     * Example: after a load returns 0 items, the map icon, main layout and top view are hidden and
     * the no-reminder view is shown. With 3 items, the reverse applies. The adapter is notified
     * even when the binding is gone.
     */
    private fun updateEmptyState() {
        val binding = binding
        if (binding != null) {
            val hasReminders = reminders.isNotEmpty()
            binding.imgMapReminder.isVisible = hasReminders
            binding.lnrMainLayout.isVisible = hasReminders
            binding.lnrTopView.isVisible = hasReminders
            binding.lnrNoReminderView.isVisible = !hasReminders
        }
        adapter?.notifyDataSetChanged()

    }

    /**
     * Holds the fragment weakly, so a pending load does not keep a destroyed fragment alive.
     * Results that arrive after the fragment is collected or detached are dropped.
     */
    class GetReminderListener : GetAllRemindersInterface {
        private val fragRef: WeakReference<FragLocationReminderList>

        constructor(fragLocationReminderList: FragLocationReminderList) {
            fragRef = WeakReference(fragLocationReminderList)
        }

        override fun onRemindersLoaded(list: ArrayList<LocationReminderClass>) {
            val fragment = fragRef.get() ?: return
            if(!fragment.isAdded) return
            fragment.reminders.clear()
            // A null or empty result leaves the list cleared, which leads to the empty-state view.
            if (AppUtils.isNotNullAndEmpty(list)) {
                fragment.reminders.addAll(list!!)
            }
            fragment.updateEmptyState()
        }

        /**
         * A load starts from an empty list rather than keeping stale entries.
         */
        override fun onStart() {
            val fragment = fragRef.get() ?: return
            if(!fragment.isAdded) return
            fragment.reminders.clear()
            fragment.adapter?.notifyDataSetChanged()
        }
    }

    /** When the setup wizard ends, the reminders are read again. */
    fun onSetupFailed() {
        // Builds a fresh fetcher and listener, just like the other reload paths.
        reminderFetcher = GetOtoReminderData(GetReminderListener(this))
    }
}

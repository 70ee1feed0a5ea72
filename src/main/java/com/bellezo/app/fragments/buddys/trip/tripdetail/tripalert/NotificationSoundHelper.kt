/*
 * Fragment that, inside onCreate, builds and shows a non-cancelable dialog for choosing an alert
 * sound for one kind of buddy notification. It copies the activity, the current sound, the buddy
 * and the sound type from model, so model must be set before onCreate runs. The dialog's title and
 * description follow the sound type. The adapter is filled from AlertSoundHelper, and Save reads
 * the pending choice from the txtSave tag and reports it to sheetHost. The premium row follows
 * AppUtils.hasFullAccess and is re-checked on resume and after a PurchaseCompleted event.
 * openMembershipScreen picks a membership source from the sound type.
 */
package com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.afollestad.materialdialogs.MaterialDialog
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.eventbus.messages.PurchaseCompleted
import com.bellezo.app.framework.DialogMemberShipClass
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.navigation.PushNavigationClass
import com.bellezo.app.framework.notificationssound.NotificationSoundModel
import com.bellezo.app.framework.notificationssound.SoundsOptions

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import velretor.com.blellibrary.clever.CleverTapConstant.MembershipModule.MembershipScreenSourceEnum
import velretor.com.blellibrary.clever.CleverTapConstant.MembershipModule.MembershipTappedSourceEnum

import unnamed.AppUtils
import unnamed.BaseFragment
import unnamed.CallbackDispatcher
import unnamed.CellFamilySafetyBinding
import unnamed.AlertDialogBuilder
import androidx.activity.result.contract.ActivityResultContracts
import unnamed.CheerClickListener
import unnamed.SheetHost
import unnamed.NotificationSoundAdapter

class NotificationSoundHelper : BaseFragment() {

    /**
     * Receives soundChanges on Save; when it is null, Save only closes the dialog.
     */
    var sheetHost: SheetHost? = null

    var parentActivity: FragmentActivity? = null
    var soundAdapter: NotificationSoundAdapter? = null
    var selectedSound: SoundsOptions? = null
    /**
     * When it is null, parentActivity stays null, so onCreate shows no dialog and only the
     * defaults are set.
     */
    var model: NotificationSoundModel? = null
    var buddyData: GetBuddyData? = null
    var soundType: NotificationSoundType? = null
    /**
     * Kept so refreshSoundList can hide the premium row after the dialog is built.
     */
    var dialogBinding: CellFamilySafetyBinding? = null

    /**
     * Registered as a field initializer, so the launcher exists before the fragment is created,
     * which the Activity Result API requires.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), CallbackDispatcher(this, 16)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        parentActivity = model?.activity
        selectedSound = model?.notificationSound
        buddyData = model?.getBuddyData
        soundType = model?.soundType

        // A model without a sound falls back to the companion's default option.
        if (selectedSound == null)
            selectedSound = DEFAULT_SOUND_OPTION

        parentActivity?.let { act ->
            val inflater = LayoutInflater.from(requireActivity())
            val binding =
                CellFamilySafetyBinding.inflate(inflater, null, false)
            dialogBinding = binding
            val builder = AlertDialogBuilder(act)
            builder.setView(binding.root)
            // Both flags are off, so only Cancel or Save can close the dialog.
            builder.isCancelable = false
            builder.isCanceledOnTouchOutside = false
            val dialog = builder.build()
            // Takes the buddy's first word and falls back to an empty string, so the description
            // strings never receive null.
            val buddyName: String = AppUtils.getFirstWord(buddyData?.name) ?: ""
            when (soundType) {
                NotificationSoundType.TRIP_START_SOUND -> {
                    binding.txtTitle.setText("Trip Start Sound")
                    binding.txtDesc.setText(
                        App.instance.getString(
                            R.string.str_pick_how_you_would_like_to_be_trip_start,
                            buddyName
                        )
                    )
                }

                NotificationSoundType.TRIP_END_SOUND -> {
                    binding.txtTitle.setText("Trip Complete Sound")
                    binding.txtDesc.setText(
                        App.instance.getString(
                            R.string.str_pick_how_you_would_like_to_be_trip_end,
                            buddyName
                        )

                    )
                }
                NotificationSoundType.NEAR_BY_SOUND -> {
                    binding.txtTitle.setText("Nearby Sound")
                    binding.txtDesc.setText(
                        App.instance.getString(
                            R.string.str_pick_how_you_would_like_to_be_trip_near,
                            buddyName
                        )
                    )
                }
                NotificationSoundType.SPEEDING_SOUND -> {
                    binding.txtTitle.setText("Speeding Alert Sound")
                    binding.txtDesc.setText(
                        App.instance.getString(
                            R.string.str_pick_how_you_would_like_to_be_trip_speed,
                            buddyName
                        )
                    )
                }
                NotificationSoundType.PHONE_USAGE_SOUND -> {
                    binding.txtTitle.setText("Phone Usage Alert")
                    binding.txtDesc.setText(
                        App.instance.getString(
                            R.string.str_pick_how_you_would_like_to_be_trip_phone_usage,
                            buddyName
                        )
                    )
                }
                else -> {
                    binding.txtTitle.setText("Notification Sound")
                }
            }

            // Closes without reporting, so sheetHost keeps its previous sound.
            binding.txtCancel.setOnClickListener {
                dialog.dismiss()
            }

            val doneButton = binding.txtSave

            // The tag holds the pending choice and starts as the current sound.
            doneButton.setTag(selectedSound)
            binding.lnrSave.setOnClickListener {
                // If the tag is not a SoundsOptions, the safe cast yields null and null is
                // reported to sheetHost.
                val savedSound = doneButton.getTag() as? SoundsOptions
                selectedSound = savedSound
                sheetHost?.soundChanges(soundType, selectedSound)
                dialog.dismiss()
            }

            // Set up RecyclerView and adapter
            soundType?.let { type ->
                val soundOptions = AlertSoundHelper.getSoundOptions(type)
                soundAdapter = NotificationSoundAdapter(selectedSound, SoundHelperHolder(this, binding))
                binding.recyclerView.adapter = soundAdapter
                soundAdapter!!.sounds.clear()
                soundAdapter!!.sounds.addAll(soundOptions)
                // Becomes the index of the first option equal to the adapter's soundOptions, or -1
                // when none matches.
                soundAdapter!!.selectedPosition =
                    soundOptions.indexOfFirst { it == soundAdapter!!.soundOptions }
                        .takeIf { it != -1 } ?: -1
                soundAdapter!!.notifyDataSetChanged()

                // The row is visible only to users without full access; the click listener is
                // attached either way.
                binding.lnrPremium.let { premiumContainer ->
                    if (AppUtils.hasFullAccess()) {
                        premiumContainer.setVisibility(View.GONE)
                    } else {
                        premiumContainer.setVisibility(View.VISIBLE)
                    }
                    premiumContainer.setOnClickListener(CheerClickListener(this, 21))
                }

                // Set the saved ringtone title if the selected sound is a content URI
                val selectedSound = selectedSound
                // A content URI means a ringtone picked from the device, so its title is looked up
                // and shown as the adapter's extra sound name.
                if (selectedSound != null && AlertSoundHelper.isContentUri(selectedSound.fileNameWithExtension)) {
                    val ringtoneUri = Uri.parse(selectedSound.fileNameWithExtension)
                    val ringtoneTitle = AlertSoundHelper.getRingtoneTitle(ringtoneUri)
                    soundAdapter?.moreSoundFileName = ringtoneTitle
                }
            }

            dialog.show()
        }
    }

    /**
     * Runs on the main thread when a PurchaseCompleted event is posted to an EventBus this
     * fragment is registered with.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(purchaseCompleted: PurchaseCompleted) {
        refreshSoundList()
    }

    fun refreshSoundList() {
        // Does nothing while the fragment is detached or the user still lacks full access, so this
        // method only ever hides the premium row and never shows it.
        if (!isAdded || !AppUtils.hasFullAccess()) return
        soundAdapter?.notifyDataSetChanged()
        dialogBinding?.lnrPremium?.let { premiumContainer ->
            premiumContainer.setVisibility(View.GONE)
        }
    }

    /**
     * Re-checks access each time the fragment resumes, for example after returning from the
     * membership screen.
     */
    override fun onResume() {
        super.onResume()
        refreshSoundList()
    }

    fun openMembershipScreen() {
        val membershipClass = DialogMemberShipClass()
        // Only trip start and trip end have their own sources; every other type, including
        // speeding and phone usage, falls back to the nearby source.
        membershipClass.screenSourceEnum = when (soundType) {
            NotificationSoundType.TRIP_START_SOUND -> {
                MembershipScreenSourceEnum.TRIP_START_ALERTS_NOTIFICATION
            }
            NotificationSoundType.TRIP_END_SOUND -> {
                MembershipScreenSourceEnum.TRIP_END_ALERTS_NOTIFICATION
            }
            else -> MembershipScreenSourceEnum.NEAR_BY_ALERTS_NOTIFICATION
        }
        membershipClass.actionSource = MembershipTappedSourceEnum.LOCK_ICON.message
        navigateWithMembership(PushNavigationClass(), membershipClass)
    }

    enum class NotificationSoundType {
        TRIP_START_SOUND, TRIP_END_SOUND, NEAR_BY_SOUND, SPEEDING_SOUND, PHONE_USAGE_SOUND,
        MORE_SOUND, DEFAULT_SOUND, NO_SOUND
    }

    companion object {
        /**
         * Used whenever model supplies no sound, and is tagged with the DEFAULT_SOUND type.
         */
        @JvmField val DEFAULT_SOUND_OPTION = SoundsOptions(
            soundType = NotificationSoundType.DEFAULT_SOUND,
            title = "System Sound",
            description = "Phone's default notification sound.",
            fileNameWithExtension = "default",
            raw = 0
        )
    }

}

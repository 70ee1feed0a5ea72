/*
 * Routes a tapped list row to the right handler, picking the branch from the action code given at
 * construction. Each branch reads the row item and its adapter or holder from target and owner.
 * Most branches change selection flags on the models, then refresh the adapter or pass the item to
 * the screen's listener. The sound branch can also open the membership screen, start the system
 * ringtone picker, or play a preview.
 */
package unnamed

import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.provider.Settings
import android.view.View
import com.bellezo.app.activities.location.viewlocation.ActMyDriveScore
import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.AlertSoundHelper
import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.FragNotifyMe
import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.NotificationSoundHelper.NotificationSoundType
import com.bellezo.app.framework.PersonaModel
import com.bellezo.app.framework.RelationshipModel
import com.bellezo.app.framework.TeenDriverModel
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.getbuddy.SelectedPlaceData
import com.bellezo.app.framework.notificationssound.SoundsOptions

// Shared row click listener; [action] selects which list's handler runs.
class ClickDispatcher(val target: Any?, val owner: Any?, val position: Int,
                      val action: Int) : View.OnClickListener {
    /**
     * Dispatch on action: 0 saved place row, 1 sound option row, 2 persona row, 3 relationship
     * row, 8 buddy row of a list whose listener takes (item, position), 13 place search result, any other value teen driver row. Each branch casts target and owner to fixed types, so
     * a wrong pairing throws ClassCastException.
     */
    override fun onClick(v: View?) {
        // Each branch ends in return, so one click runs exactly one handler.
        when (action) {
            0 -> {
                // A saved place: the screen's listener returns it.
                when (val listener = (owner as MultiTypeAdapter).listener) {
                    is NearbyPlaceHolder -> listener.onItemClick(target)
                    is ItemSelectListener -> listener.onLocationSelected(target as LocationClassResponse)
                }
                return
            }
            1 -> {
                val soundOption = target as SoundsOptions
                val adapter = owner as NotificationSoundAdapter
                // A row is marked selected only if it is not the more-sounds entry and is either
                // default, silent, or the user has full access. A locked sound tapped without full
                // access leaves the selection as it was.
                if (soundOption.soundType != NotificationSoundType.MORE_SOUND && (soundOption.soundType == NotificationSoundType.DEFAULT_SOUND || soundOption.soundType == NotificationSoundType.NO_SOUND || AppUtils.hasFullAccess()))
                    adapter.selectedPosition = position
                adapter.listener?.let { holder ->
                    val soundHelper = holder.soundHelper
                    // The access check comes before the more-sounds check, so without full access
                    // even the more-sounds entry opens the membership screen rather than the
                    // picker.
                    if (!AppUtils.hasFullAccess() && soundOption.soundType != NotificationSoundType.DEFAULT_SOUND && soundOption.soundType != NotificationSoundType.NO_SOUND)
                        soundHelper.openMembershipScreen()
                    else if (soundOption.soundType == NotificationSoundType.MORE_SOUND) {
                        // The picker lists notification sounds, hides the silent choice and shows
                        // the default choice.
                        val intent = Intent(RingtoneManager.ACTION_RINGTONE_PICKER)
                        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION)
                        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, "Select Notification Sound")
                        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false)
                        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true)
                        var uri: Uri? = null
                        // The sound to preselect is taken first from the option stored on the save
                        // button's tag, then from the helper's selected sound. Each is used only
                        // when its file name is a content URI.
                        val currentTag = soundHelper.dialogBinding?.txtSave?.tag
                        if (currentTag != null) {
                            val soundOptionItem = currentTag as SoundsOptions
                            if (AlertSoundHelper.isContentUri(soundOptionItem.fileNameWithExtension)) uri = Uri.parse(soundOptionItem.fileNameWithExtension)
                        }
                        if (uri == null) {
                            val selectedSound = soundHelper.selectedSound
                            if (selectedSound != null && AlertSoundHelper.isContentUri(selectedSound.fileNameWithExtension)) uri = Uri.parse(selectedSound.fileNameWithExtension)
                        }
                        // If neither gives a content URI, the picker starts on the system default
                        // notification sound.
                        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, uri
                                ?: Settings.System.DEFAULT_NOTIFICATION_URI)
                        soundHelper.permissionLauncher.launch(intent)
                    } else {
                        // The save button's tag holds the chosen option until it is saved; the
                        // picker branch reads this tag.
                        holder.listener.txtSave.tag = soundOption
                        // A preview plays only when the sheet host is set. Choosing the silent
                        // option stores it but plays nothing.
                        if (soundHelper.sheetHost != null) {
                            val player = AudioPlayer()
                            player.listener = Action2(6)
                            if (soundOption.soundType != NotificationSoundType.NO_SOUND) {
                                // A raw value of 0 means no bundled resource, so the system
                                // default notification sound is played by URI and the resource id
                                // is set to -1.
                                if (soundOption.raw == 0) {
                                    val uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                                    player.resourceId = -1
                                    player.sourceUrl = ""
                                    player.sourceUri = uri
                                } else {
                                    val raw = soundOption.raw
                                    player.sourceUrl = ""
                                    player.sourceUri = null
                                    player.resourceId = raw
                                }
                                // Stopping first ends any preview still playing before the new
                                // source starts.
                                player.stop()
                                player.play()
                            }
                        }
                    }
                }
                // The list is refreshed even when no listener is attached, so the selection change
                // from above is still drawn.
                adapter.notifyDataSetChanged()
                return
            }
            2 -> {
                val persona = target as PersonaModel
                val adapterXX = owner as MultiTypeAdapter
                // A disabled persona ignores the tap, so nothing changes.
                if (persona.isDisabled) return
                val adapter = adapterXX.listener as DispatchHolder
                val locationData = PersonaModel()
                // indexOf compares with equals, so finding the selected entry with this new object
                // depends on how PersonaModel defines equality.
                locationData.checkingForSelected = true
                val parentHolder = adapter.target as PersonaSelectionFragment
                val selectedIndex = parentHolder.personas.indexOf(locationData)
                // When the result is -1, no entry was selected and nothing is cleared before the
                // tapped one is marked.
                if (selectedIndex != -1) (parentHolder.personas[selectedIndex] as PersonaModel).isSelected = false
                (parentHolder.personas[position] as PersonaModel).isSelected = true
                // The done button's tag carries the chosen persona.
                parentHolder.binding?.txtDone?.tag = persona
                parentHolder.adapter?.notifyDataSetChanged()
                return
            }
            3 -> {
                val adapterXX = target as MultiTypeAdapter
                val item = owner as RelationshipModel
                val relationshipClickListener = adapterXX.listener as RelationshipClickListener
                // The listener gets the relationship item together with its row position.
                relationshipClickListener.onRelationshipClicked(item, position)
                return
            }
            8 -> {
                val buddy = target as GetBuddyData
                val adapterXX = owner as MultiTypeAdapter
                // A tap toggles the buddy's selection, then the listener hears of the change.
                buddy.isSelected = !buddy.isSelected
                // Only the tapped row is redrawn, not the whole list.
                adapterXX.notifyItemChanged(position)
                (adapterXX.listener as (Any?, Int) -> Unit).invoke(buddy, position)
                return
            }
            13 -> {
                // A place search result: the screen's listener looks up where the place is.
                when (val listener = (owner as MultiTypeAdapter).listener) {
                    is NearbyPlaceHolder -> listener.onItemClick(target)
                    is ItemSelectListener -> listener.onItemClick(target)
                    is SearchLocationCallback -> listener.onItemClick(target)
                }
                return
            }
            else -> {
                // Any action code not listed above is handled here as a teen driver row.
                val aliasName = target as TeenDriverModel
                val adapterXX = owner as TeenDriverAdapter
                aliasName.isSelected = !aliasName.isSelected
                adapterXX.selectedPosition = position
                // With position -1 only the toggle and adapter position are recorded, and the
                // drive score list is not rebuilt.
                if (position != -1) {
                    val multiActionCallback = adapterXX.callback as MultiActionCallback
                    var driveScoreActivity = multiActionCallback.target as ActMyDriveScore
                    val teenDrivers = multiActionCallback.payload as ArrayList<TeenDriverModel>
                    for (teenDriverModelBuddy in teenDrivers)
                        // Each driver in the payload is selected exactly when its userId equals
                        // the tapped driver's. For example, tapping the driver with userId 7
                        // selects all entries with userId 7 and clears the rest, whatever the
                        // toggle above set.
                        teenDriverModelBuddy.isSelected = aliasName.userId == teenDriverModelBuddy.userId
                    // The drive score screen's adapter is reset with the updated list so it shows
                    // the new selection.
                    driveScoreActivity.teenDriverAdapter.reset(teenDrivers)
                }
                return
            }
        }
    }
}

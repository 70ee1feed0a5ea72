/*
 * Builds the list of sounds a user can pick for each alert type and maps a stored sound value back
 * to one of those choices. For the five handled types, getSoundOptions puts two bundled sounds
 * first and then adds three shared entries: "More Sounds", the default option and "No Sound".
 * findSoundOption searches that list by file name and then decides what to return from the match,
 * the user's access level and whether the value is a content URI. getRingtoneTitle and
 * isContentUri serve only that URI case.
 */
package com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert

import android.media.RingtoneManager
import android.net.Uri
import com.bellezo.app.R
import com.bellezo.app.activities.application.App
import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.NotificationSoundHelper.NotificationSoundType
import com.bellezo.app.framework.notificationssound.SoundsOptions
import unnamed.AppUtils

object AlertSoundHelper {

    /**
     * Builds a new list on every call, so callers may change it freely. Example: PHONE_USAGE_SOUND
     * gives Electronic, Alert, More Sounds, default, No Sound, which is five entries with
     * Electronic at index 0. A type that falls into the else branch gets only the three shared
     * entries.
     */
    fun getSoundOptions(soundType: NotificationSoundType): ArrayList<SoundsOptions> {
        val list =  ArrayList<SoundsOptions>()


        when (soundType) {
            NotificationSoundType.TRIP_START_SOUND -> {
                list.add(SoundsOptions(NotificationSoundType.TRIP_START_SOUND, "Chime", "A classic tone for the trip start.", "1008", R.raw.chime))
                list.add(SoundsOptions(NotificationSoundType.TRIP_START_SOUND, "Ding", "Sharp and simple for a trip start.", "1000", R.raw.ding))

            }
            NotificationSoundType.TRIP_END_SOUND -> {
                list.add(SoundsOptions(NotificationSoundType.TRIP_END_SOUND, "Complete", "Clear and direct for trip completion.", "1012", R.raw.complete))
                list.add(SoundsOptions(NotificationSoundType.TRIP_END_SOUND, "Welcome", "Friendly sound to signal safe arrival.", "1028", R.raw.welcome))
            }
            NotificationSoundType.NEAR_BY_SOUND -> {
                list.add(SoundsOptions(NotificationSoundType.NEAR_BY_SOUND, "Synth", "Smooth and futuristic for nearby alerts.", "1022", R.raw.synth))
                list.add(SoundsOptions(NotificationSoundType.NEAR_BY_SOUND, "Swish", "Short and gentle for proximity alerts.", "1018", R.raw.swish))

            }
            NotificationSoundType.SPEEDING_SOUND -> {
                list.add(SoundsOptions(NotificationSoundType.SPEEDING_SOUND, "Swoosh", "Quick, motion-based for speeding.", "1001", R.raw.swoosh))
                list.add(SoundsOptions(NotificationSoundType.SPEEDING_SOUND, "Alert", "Urgent sound for speeding warnings.", "1005", R.raw.alert))
            }
            NotificationSoundType.PHONE_USAGE_SOUND -> {
                list.add(SoundsOptions(NotificationSoundType.PHONE_USAGE_SOUND, "Electronic", "Distinct alert for phone usage.", "1014", R.raw.electronic))
                list.add(SoundsOptions(NotificationSoundType.PHONE_USAGE_SOUND, "Alert", "Urgent sound to signal phone use.", "1005", R.raw.alert))

            }
            else -> {}
        }

        // These three are added for every type after the when block, so the returned list always
        // holds at least three entries.
        list.add(SoundsOptions(NotificationSoundType.MORE_SOUND, "More Sounds", "Choose from your phone's sounds." , "MORE_SOUND", 0))
        list.add(NotificationSoundHelper.DEFAULT_SOUND_OPTION)
        list.add(SoundsOptions(NotificationSoundType.NO_SOUND, "No Sound", "No sound for this alert.", "NO_SOUND", 0))
        return list

    }

    /**
     * Resolution order: a "No Sound" match is returned first, even without full access, so silence
     * stays silent. Any other request without full access gets the default option. With full
     * access, an exact match wins, then a content URI, then index 0.
     */
    @JvmStatic
    fun findSoundOption(
        soundFileName: String?,
        type: NotificationSoundType
    ): SoundsOptions {
        val soundOptions = getSoundOptions(type)

        if (soundOptions.isEmpty()) return NotificationSoundHelper.DEFAULT_SOUND_OPTION

        // Plain string equality, so a null soundFileName matches only an option whose file name is
        // also null.
        val found = soundOptions.find { it.fileNameWithExtension == soundFileName }

        if (found != null && found.soundType == NotificationSoundType.NO_SOUND) {
            return found
        }

        // Without full access only the default sound is used
        if (!AppUtils.hasFullAccess()) {
            return NotificationSoundHelper.DEFAULT_SOUND_OPTION
        }

        return found ?: if (soundFileName != null && isContentUri(soundFileName)) {

            val uri = Uri.parse(soundFileName)

            val title = getRingtoneTitle(uri)

            SoundsOptions(
                NotificationSoundType.MORE_SOUND,
                title,
                "Choose from your phone's sounds.",
                soundFileName,
                0
            )

        } else {
            // For handled types, index 0 is the first bundled sound, such as Swoosh for
            // SPEEDING_SOUND. For other types it is the "More Sounds" entry.
            soundOptions[0]
        }
    }

    /**
     * Uses the App instance as the Context both to get the Ringtone and to read its title. A null
     * ringtone or an empty title gives "Unknown".
     */
    fun getRingtoneTitle(uri: Uri): String {
        val title = RingtoneManager.getRingtone(App.getInstance(), uri)?.getTitle(App.getInstance())
        if (!title.isNullOrEmpty()) {
            return title
        }
        return "Unknown"
    }

    @JvmStatic
    fun isContentUri(value: String?): Boolean {
        return value?.startsWith("content://", ignoreCase = true) == true
    }


}

package unnamed

import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.NotificationSoundHelper.NotificationSoundType
import com.bellezo.app.framework.notificationssound.NotificationSoundModel
import com.bellezo.app.framework.notificationssound.SoundsOptions

/**
 * The screen that opened the sound picker, told of the sound saved for an alert type.
 */
interface SheetHost {
    // The model the host opened the picker with; its textView shows the chosen sound.
    val soundModel: NotificationSoundModel

    fun soundChanges(type: NotificationSoundType?, sound: SoundsOptions?)
}

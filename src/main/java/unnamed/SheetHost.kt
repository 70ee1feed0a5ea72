package unnamed

import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.NotificationSoundHelper.NotificationSoundType
import com.bellezo.app.framework.notificationssound.SoundsOptions

/**
 * The screen that opened the sound picker, told of the sound saved for an alert type.
 */
interface SheetHost {
    fun soundChanges(type: NotificationSoundType?, sound: SoundsOptions?)
}

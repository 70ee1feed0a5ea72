package unnamed

import android.content.Context
import android.net.Uri

/**
 * Text checks and the notification sound lookup of the in-app support notifications.
 */
object SupportUtils {

    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text == null || text.toString().trim().isEmpty()

    @JvmStatic
    fun isNotEmpty(text: CharSequence?): Boolean = !isEmpty(text)

    /** The Uri of a raw sound resource of this app, or null when no sound id is set. */
    @JvmStatic
    fun getSoundUri(soundId: Int, context: Context): Uri? {
        if (soundId == 0) {
            return null
        }
        return Uri.parse("android.resource://" + context.packageName + "/" + soundId)
    }
}

package unnamed

import android.content.Context
import com.clevertap.android.sdk.CleverTapAPI

/**
 * Gives the app's CleverTap instance for a context; there is none without a context.
 */
class CleverTapProvider {

    fun getTracker(context: Context?): CleverTapAPI? {
        if (context == null) {
            return null
        }
        return CleverTapAPI.getDefaultInstance(context)
    }

    companion object {
        // shared instance; callers create it under the class lock when it is still null
        @JvmField
        var instance: CleverTapProvider? = null
    }
}

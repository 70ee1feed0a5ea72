package unnamed

import android.app.Activity

/**
 * Holds the activity that a dialog button closes (DialogClickListener).
 */
class ActivityRef(@JvmField val activity: Activity)

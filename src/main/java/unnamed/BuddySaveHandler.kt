package unnamed

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.bellezo.app.activities.location.viewlocation.ActMyDriveScore

/**
 * Save of the buddy pick dialog on the drive score screen: the picked buddies stay in the
 * activity's selectedBuddies and the dialog closes.
 */
class BuddySaveHandler(
    @JvmField val activity: ActMyDriveScore,
    @JvmField val dialog: MaterialDialog,
    @JvmField val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        dialog.dismiss()
    }
}

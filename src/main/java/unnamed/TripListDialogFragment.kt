package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.bellezo.app.R

/**
 * Lists what a drive's caller hands it (written from its caller, DriveScoreClickListener): kind 0
 * the skills practised on the drive. [callback] is kept for the caller's handler.
 */
class TripListDialogFragment(val kind: Int) : DialogFragment() {
    // Used when the framework re-creates the dialog: kind 0 (the only kind), and no skills listed.
    constructor() : this(0)

    var callback: Any? = null
    var skills: ArrayList<String> = ArrayList()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setItems(skills.toTypedArray(), null)
            .setPositiveButton(R.string.ok, null)
            .create()
    }
}

package unnamed

import android.widget.TextView

/**
 * A setup screen's binding with its title (SetupTitleTask sets it).
 */
interface SetupViewBinding {
    val titleText: TextView
}

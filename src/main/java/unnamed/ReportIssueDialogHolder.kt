package unnamed

import android.view.View
import android.widget.EditText

/** The older report dialog's inputs: comments, and the road name card with its road and speed limit. */
class ReportIssueDialogHolder(
    @JvmField val commentsInput: EditText,
    @JvmField val roadNameToggle: View,
    @JvmField val speedLimitInput: EditText,
    @JvmField val roadNameInput: EditText
)

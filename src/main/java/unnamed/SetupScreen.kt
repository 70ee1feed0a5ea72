package unnamed

import android.view.View

/**
 * The setup screen behind SetupPromptListener's prompt: its progress bar, action button and
 * controls, and the submit that SubmitThread runs.
 */
interface SetupScreen {
    val progressBar: View
    val actionButton: View

    fun dismissPrompt()

    fun setControlsEnabled(enabled: Boolean)

    fun submit()
}

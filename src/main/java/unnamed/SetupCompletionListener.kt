package unnamed

/**
 * Told when the setup wizard is done (CallbackAdapter3 on ActSetupWizardDetails).
 */
interface SetupCompletionListener {
    fun onSetupDone(z: Boolean)
}

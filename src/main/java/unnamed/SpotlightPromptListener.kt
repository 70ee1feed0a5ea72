package unnamed

/**
 * Told whether the user took up the offer of a spotlight tour or dismissed it.
 */
interface SpotlightPromptListener {
    fun onDismissed()

    fun onConfirmed()
}

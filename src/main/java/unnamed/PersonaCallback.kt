package unnamed

/**
 * Told the outcome of a persona step: the course state picked in the teen sheet, or the persona
 * id once the server has saved it.
 */
fun interface PersonaCallback : PersonaConfirmCallback {
    fun onPersonaChosen(position: Int)

    // The confirm sheet reports the picked course state as an int result.
    override fun onIntResult(result: Int) {
        onPersonaChosen(result)
    }
}

package unnamed

/**
 * Told the outcome of a persona step: the course state picked in the teen sheet, or the persona
 * id once the server has saved it.
 */
fun interface PersonaCallback {
    fun onPersonaChosen(position: Int)
}

package unnamed

/**
 * Holds the screen a confirmation prompt was shown for (SetupPromptListener).
 */
interface ActionHandler {
    val screen: Any?
}

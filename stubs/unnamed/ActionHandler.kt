// Stand-in for the library handler whose pending dispatch ActionDispatchTask runs (lost; CancelableTask kind 20): its posted flag and its dispatch; SetupPromptListener reads the screen it holds.
package unnamed

interface ActionHandler {
    var pending: Boolean

    fun dispatch()

    val screen: Any?
}

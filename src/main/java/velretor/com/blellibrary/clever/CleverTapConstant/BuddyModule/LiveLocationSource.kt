package velretor.com.blellibrary.clever.CleverTapConstant.BuddyModule

/**
 * Labels for whether a live location came from the app or from the server.
 */
enum class LiveLocationSource(var message: String) {
    APP("App"),
    SERVER("Server"),
}

package unnamed

/**
 * Members of TtsListener that serve unidentified library types (EventObserver, TrackedEvent,
 * ReleasableHolder), moved out verbatim; nothing in the app calls them.
 */
class TtsListenerLibraryMembers : EventObserver {
    override fun onEventReceived(event: TrackedEvent) {

    }

    fun releaseResource(obj: Any) {
        (obj as ReleasableHolder).resource.release()
    }
}

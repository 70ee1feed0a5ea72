package unnamed

// kotlinx.coroutines JobSupport's state symbols and empty states (library internal; nothing in the app reads them), moved out of MiscUtils.
object JobSupportStates {
    @JvmField
    val COMPLETING_ALREADY: ThreadContextSymbol = ThreadContextSymbol("COMPLETING_ALREADY")
    @JvmField
    val COMPLETING_WAITING_CHILDREN: ThreadContextSymbol = ThreadContextSymbol("COMPLETING_WAITING_CHILDREN")
    @JvmField
    val COMPLETING_RETRY: ThreadContextSymbol = ThreadContextSymbol("COMPLETING_RETRY")
    @JvmField
    val TOO_LATE_TO_CANCEL: ThreadContextSymbol = ThreadContextSymbol("TOO_LATE_TO_CANCEL")
    @JvmField
    val SEALED: ThreadContextSymbol = ThreadContextSymbol("SEALED")
    @JvmField
    val EMPTY_NEW: EmptyState = EmptyState(false)
    @JvmField
    val EMPTY_ACTIVE: EmptyState = EmptyState(true)
}

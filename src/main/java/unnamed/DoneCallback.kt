package unnamed

/** Told when a request the user confirmed has gone through. */
interface DoneCallback {
    fun onDone()
}

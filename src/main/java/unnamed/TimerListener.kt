package unnamed

/**
 * A clock that is told the time, reset, switched on or off, and asked the current time.
 */
interface TimerListener {
    fun onTimeUpdate(time: Long)

    fun onReset()

    fun setActive(active: Boolean)

    fun currentTime(): Long

    fun clear()
}

package unnamed

/**
 * The timer listener role moved out of DashboardConsumer: a clock that keeps no time.
 */
class IdleTimerListener : TimerListener {

    @JvmField
    val kind: Int

    @JvmField
    val target: Any?

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    override fun currentTime(): Long {
        return 0L
    }

    /**
     * Nothing to clear for these roles.
     */
    override fun clear() {}

    override fun onTimeUpdate(time: Long) {}

    override fun onReset() {}

    override fun setActive(active: Boolean) {}

}

package unnamed

/**
 * Posted 5 s after a NoonLight alarm of alarm mode (SOS type) 0 is created or fails: cancels the
 * stored alarm. [kind] tells the success (17) and failure (18) paths apart.
 */
class AlarmCancelTask(val kind: Int) : Runnable {

    override fun run() {
        DashboardConsumer.cancelAlarm(null)
    }
}

package unnamed

import velretor.com.blellibrary.ble.model.TripModel

/**
 * Hands a received BLE trip to the connection manager's trip handler; moved out of CallbackDispatcher4 (its run() default).
 */
class BleTripReceivedTask(val target: Any?) : Runnable {
    override fun run() {
                val trip = target as TripModel
                TripController.getInstance().tripProxy!!.handleTripEvent(trip)
    }
}

package unnamed

import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse
import java.util.concurrent.Callable

/**
 * Hands the chosen location title to the trip start handler. Nothing constructs it.
 * Moved verbatim from BackgroundTask2, where it stood as kind 3.
 */
class TripStartLocationTask(
        val kind: Int,
        val target: Any?,
        val payload: Any?,
) : Callable<Any?> {

    override fun call(): Any? = when (kind) {
        3 -> {
            val adapter = target as CallbackAdapter3
            val title = (payload as LocationClassResponse).title
            (adapter.defaultValue as AddAddressDialog).updateTripLocations(title, "5")
            ""
        }
        else -> null
    }
}

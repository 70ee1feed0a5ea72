package unnamed

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

/**
 * Binding to the trip service: the controller holds the service while it is bound.
 */
class TripServiceConnection(@JvmField val controller: TripController) : ServiceConnection {

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        controller.service = (binder as LocalBinder).service
        controller.isBound = true
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        controller.service = null
        controller.isBound = false
    }
}

package unnamed

import android.content.BroadcastReceiver
import com.bellezo.app.activities.application.App
import io.reactivex.functions.Cancellable

// Cancel action for ButtonRef.registerNetworkCallback: unregisters its connectivity receiver.
class UnregisterReceiverAction(private val receiver: BroadcastReceiver) : Cancellable {
    override fun cancel() {
        App.instance.unregisterReceiver(receiver)
    }
}

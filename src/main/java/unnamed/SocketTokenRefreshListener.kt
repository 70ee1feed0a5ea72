/*
 * Saves the token and its save time only when the token task succeeded. Whatever the outcome, it
 * then disconnects the SocketHelper's socket, clears it and calls connectAsync.
 */
package unnamed

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.GetTokenResult
import com.bellezo.app.helper.socket.SocketHelper
import java.util.Calendar

/**
 * Saves a refreshed access token and reconnects the socket; moved out of CallbackDispatcher4 (its onComplete() kind 2).
 */
class SocketTokenRefreshListener(val target: Any?) : OnCompleteListener<Any?> {
    override fun onComplete(task: Task<Any?>) {
                val socketHelper = target as SocketHelper
                if (task.isSuccessful) {
                    PrefsHelper.saveString("ACCESS_TOKEN", (task.result as GetTokenResult).token)
                    // saveLong takes the value first and the key second, the reverse of saveString
                    // above.
                    PrefsHelper.saveLong(Calendar.getInstance().timeInMillis, "ACCESS_TOKEN_TIME")
                }
                try {
                    socketHelper.disconnect()
                    // socket is set to null only when disconnect() does not throw. On an exception
                    // the old reference stays, and connectAsync still runs.
                    socketHelper.socket = null
                } catch (e: Exception) {
                    try {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                socketHelper.connectAsync()
    }
}

package unnamed

import com.bellezo.app.helper.socket.SocketHelper
import io.reactivex.functions.Action

/**
 * The socket session the one-to-one messages are sent through (ActOtoMessage via MultiCallback
 * id 10): create opens it and then runs the task that was waiting to send.
 */
class ChatSession {
    companion object {
        @JvmField
        var instance: ChatSession? = null

        @JvmStatic
        fun create(task: Action, extra: Any?) {
            instance = ChatSession()
            SocketHelper.getInstance().connectAsync()
            task.run()
        }
    }
}

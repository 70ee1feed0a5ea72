/*
 * Closes its socket when the watchdog times out, so any I/O blocked on that socket fails. It also
 * builds SocketTimeoutException values with the message timeout that chain an optional cause.
 */
package unnamed

import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level

class SocketCloseTimeout(private val socket: Socket) : TimeoutWatchdog() {

    fun newTimeoutException(cause: IOException?): IOException {
        val ioe = SocketTimeoutException("timeout")
        if (cause != null) ioe.initCause(cause)
        return ioe
    }

    override fun timedOut() {
        try {
            socket.close()
        } catch (e: Exception) {
            TimeoutLogger.logger.log(Level.WARNING, "Failed to close timed out socket $socket", e)
        } catch (e: AssertionError) {
            // Only assertion errors that CursorUtil.isAssertionRelated accepts are logged; all
            // others are rethrown.
            if (!CursorUtil.isAssertionRelated(e)) throw e
            TimeoutLogger.logger.log(Level.WARNING, "Failed to close timed out socket $socket", e)
        }
    }
}

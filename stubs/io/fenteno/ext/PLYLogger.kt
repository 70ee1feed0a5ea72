// Stand-in for the paywall SDK's logger (io.fenteno.ext.PLYLogger): writes to android.util.Log.
package io.fenteno.ext

import android.util.Log

object PLYLogger {
    private const val TAG = "[Fenteno]"

    fun d(message: String) {
        Log.d(TAG, message)
    }

    fun e(message: String) {
        Log.e(TAG, message)
    }

    fun internalLog(message: String, throwable: Throwable? = null, level: LogLevel = LogLevel.DEBUG) {
        when (level) {
            LogLevel.ERROR -> Log.e(TAG, message, throwable)
            LogLevel.WARN -> Log.w(TAG, message, throwable)
            LogLevel.INFO -> Log.i(TAG, message, throwable)
            LogLevel.DEBUG -> Log.d(TAG, message, throwable)
        }
    }
}

/*
 * Maps java.util.logging levels to logcat priorities and prints EventBus messages under the tag
 * EventBus, skipping Level.OFF.
 */
package unnamed

import android.util.Log
import java.util.logging.Level

// greenrobot EventBus logger writing to logcat (library internal), moved out of AppUtilities.
public class EventBusLogcatLogger : n03 {
  public companion object {
    @JvmStatic
    public fun toLogPriority(level: Level): Int {
      // By intValue: below 500 VERBOSE, 500 to 799 DEBUG, 800 to 899 INFO, 900 to 999 WARN,
      // otherwise ERROR; for example Level.FINE (500) gives DEBUG and Level.WARNING (900) gives
      // WARN.
      val value = level.intValue()
      if (value < 800) {
        if (value < 500) {
          return Log.VERBOSE
        }

        return Log.DEBUG
      }

      if (value < 900) {
        return Log.INFO
      }

      if (value < 1000) {
        return Log.WARN
      }

      return Log.ERROR
    }
  }

  public override fun b(level: Level, message: String) {
    if (level != Level.OFF) {
      Log.println(toLogPriority(level), "EventBus", message)
    }
  }

  public override fun g(level: Level, message: String?, throwable: Throwable?) {
    if (level != Level.OFF) {
      // Message and stack trace go out as one entry joined by a line break.
      Log.println(toLogPriority(level), "EventBus", "$message\n" +
        Log.getStackTraceString(throwable))
    }
  }
}

/*
 * Handles a tap on a push template notification. When the bundle asks for dismiss-on-click, it
 * cancels the notification and reports the tap handled. For actions whose id contains "remind", it
 * first records an event built from the bundle's event-property entries.
 */
package unnamed

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.clevertap.android.sdk.CleverTapInstanceConfig
import java.util.HashMap
import java.util.regex.Pattern

// CleverTap push templates' dismiss-on-click handler (library internal), moved out of AppUtilities.
public class CleverTapTemplateDismissHandler : zs5 {
  public override fun d(context: Context, bundle: Bundle, notificationId: Int): Boolean {
    val actionId = bundle.getString("actionId")
    val dismissOnClick = bundle.getString("pt_dismiss_on_click")
    val config = bundle.getParcelable<CleverTapInstanceConfig>("config")
    // "true" matches in any case, e.g. "TRUE"; any other value, or none, returns false and leaves
    // the notification showing.
    if (dismissOnClick != null && dismissOnClick.equals("true", true)) {
      if (actionId != null && actionId.contains("remind")) {
        val cleverTap: rk0?
        if (config != null) {
          cleverTap = rk0.l(context, config)
        }
        else {
          cleverTap = rk0.f(context)
        }

        val properties = HashMap<String, Any?>()
        for (key in bundle.keySet()) {
          if (!key.contains("pt_event_property")) {
            continue
          }

          if (bundle.getString(key) != null && !bundle.getString(key)!!.isEmpty()) {
            if (key.contains("pt_event_property_")) {
              // Splitting on the marker keeps the text after it, so "pt_event_property_color"
              // becomes property "color"; empty values and values that are not strings never reach
              // the map.
              properties.put(Pattern.compile("pt_event_property_").split(key)[1], bundle.getString(key))
            }
            else {
              q82.B()
            }

            continue
          }

          "Property Key is Empty. Skipping Property: " + key
          q82.B()
        }

        val eventName = b01.M(bundle)
        // The event is sent only when its name is non-empty and an instance was found.
        if (eventName != null && !eventName.isEmpty()) {
          if (cleverTap != null) {
            cleverTap.q(eventName, properties)
          }
          else {
            q82.k()
          }
        }
      }

      (context.getSystemService("notification") as NotificationManager).cancel(notificationId)
      return true
    }

    return false
  }
}

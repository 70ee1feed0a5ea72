package unnamed;

import android.app.Notification;
import android.app.NotificationChannelGroup;

import java.util.Objects;
import java.util.function.Predicate;

/**
 * Predicate that, depending on its type, checks notifications, strings or channel groups
 * for null, or matches the trip notification channel group.
 */
public final class NotificationGroupFilter implements Predicate {

  public final int filterType;

  public NotificationGroupFilter(int filterType) {
    this.filterType = filterType;
  }

  @Override
  public final boolean test(Object t) {
    // Types 0 to 2 only test for non-null; any other value matches the channel group id. A
    // mismatched type fails the cast.
    switch (filterType) {
      case 0:
        return Objects.nonNull((Notification) t);
      case 1:
        return Objects.nonNull((String) t);
      case 2:
        return Objects.nonNull((NotificationChannelGroup) t);
      default:
        // A null group throws here instead of returning false.
        return "trip_notification".equals(((NotificationChannelGroup) t).getId());
    }
  }
}

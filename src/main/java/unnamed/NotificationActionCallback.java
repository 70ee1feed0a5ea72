package unnamed;

import android.location.Location;
import android.location.LocationListener;

import com.bellezo.app.activities.application.App;
import com.bellezo.app.fragments.notification.ActOtherNotificationList;
import com.bellezo.app.framework.commonclass.CommonRequest;
import com.bellezo.app.framework.notificationhistory.NotificationHistoryClass;
import com.bellezo.app.framework.notificationhistory.NotificationHistoryResponse;

import java.util.ArrayList;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Answers for the notification list screen: its API calls, the location permission it asks for and
 * the location fix it waits for. position is the row, or the page offset for kind 4.
 */
public final class NotificationActionCallback implements SingleObserver<Object>, PermissionListener, LocationListener {
    public final ActOtherNotificationList activity;
    public final int position;
    public final int kind;   // 0 = location answer sent, 1 = location permission, 3 = congrats sent, 4 = page loaded, 5 = row removed, 6 = location fix

    public NotificationActionCallback(ActOtherNotificationList activity, int position, int kind) {
        this.activity = activity;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(Object value) {
        ActOtherNotificationList activity = this.activity;
        activity.hideProgress();
        switch (kind) {
            case 4: {
                ArrayList<NotificationHistoryClass> page = ((NotificationHistoryResponse) value).data;
                if (position == ActOtherNotificationList.INITIAL_OFFSET) {
                    activity.notifications.clear();
                }
                activity.notifications.addAll(page);
                // The list has shown them: the backend marks the unseen ones seen (they still stand
                // under "New" until the list is opened again).
                for (NotificationHistoryClass notification : page) {
                    if (!"1".equalsIgnoreCase(notification.isSeen)) {
                        activity.markNotificationSeen(notification.pushId);
                    }
                }
                activity.isLoading = false;
                // The scroll listener asks for the next page only while hasMore is false; an empty
                // page ends the paging.
                activity.hasMore = page.isEmpty();
                activity.updateListWithHeaders(position == ActOtherNotificationList.INITIAL_OFFSET);
                break;
            }
            case 5:
                activity.notifications.remove(position);
                activity.updateListWithHeaders(false);
                break;
            default:
                // The row's action is done, so its buttons are not offered again.
                activity.notifications.get(position).isActionPerform = true;
                activity.adapter.notifyItemChanged(position);
                break;
        }
    }

    @Override
    public void onError(Throwable e) {
        activity.hideProgress();
        activity.isLoading = false;
        e.printStackTrace();
    }

    @Override
    public void onPermissionsGranted() {
        activity.scheduleLoad(position);
    }

    @Override
    public void onLocationChanged(Location location) {
        ActOtherNotificationList activity = this.activity;
        // One fix answers the request; the listener is dropped at once.
        AddressFormatter.getInstance().removeListener(this);
        activity.pendingLoad = null;
        NotificationHistoryClass notification = activity.notifications.get(position);
        CommonRequest request = new CommonRequest();
        request.userId = App.getUserId();
        request.userBuddyIdList = new ArrayList<>();
        request.userBuddyIdList.add(notification.userBuddyId);
        request.pushIdList = new ArrayList<>();
        request.pushIdList.add(notification.pushId);
        request.status = "1";
        request.latitude = "" + location.getLatitude();
        request.longitude = "" + location.getLongitude();
        ApiClient.getInstance().sendLocationResponse(request).subscribe(new NotificationActionCallback(activity, position, 0));
    }
}

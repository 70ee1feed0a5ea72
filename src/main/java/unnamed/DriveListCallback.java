package unnamed;

import android.content.Intent;

import com.bellezo.app.activities.location.viewlocation.ActMyDriveScore;
import com.bellezo.app.fragments.notification.ActOtherNotificationList;

import java.io.Serializable;
import java.util.List;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Takes the trips found for a notification's UUID (kind 9: the notification list's "view drives"
 * row): the progress is hidden and, when a trip was found, the first one opens on the drive score
 * screen. An empty list only hides the progress.
 */
public final class DriveListCallback implements SingleObserver<Object> {
    public final ActOtherNotificationList activity;
    public final int kind;

    public DriveListCallback(ActOtherNotificationList activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(Object value) {
        List trips = (List) value;
        activity.hideLoading();
        if (!trips.isEmpty()) {
            Intent intent = new Intent(activity, ActMyDriveScore.class);
            intent.putExtra("tripOtozen", (Serializable) trips.get(0));
            activity.startActivity(intent);
        }
    }

    @Override
    public void onError(Throwable e) {
        activity.hideLoading();
        e.printStackTrace();
    }
}

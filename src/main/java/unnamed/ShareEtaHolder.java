package unnamed;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.bellezo.app.activities.application.App;
import com.bellezo.app.helper.socket.SocketHelper;
import com.bellezo.app.helper.triphelper.TripDriveScoreHelper;
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.GetTokenResult;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Kind 2: the refreshed id token after the socket's auth was refused; it is stored as the access
 * token and the socket connects again with it. Kind 7: the drive-score background sync; every trip
 * of the user whose snapping is not done or whose drive-score/trip-end upload failed goes through
 * TripDriveScoreManager again.
 */
public final class ShareEtaHolder implements io.reactivex.functions.Action, OnCompleteListener<Object> {
    public final Object owner;
    public final int kind;

    public ShareEtaHolder(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onComplete(@NonNull Task<Object> task) {
        if (task.isSuccessful()) {
            PrefsHelper.putString("ACCESS_TOKEN", ((GetTokenResult) task.getResult()).getToken());
            PrefsHelper.putLong(Calendar.getInstance().getTimeInMillis(), "ACCESS_TOKEN_TIME");
            ((SocketHelper) owner).connectAsync();
        }
    }

    @Override
    public final void run() {
        TripDriveScoreManager manager = (TripDriveScoreManager) owner;
        ArrayList trips = App.instance.tripDatabase.getMyTripOtoZenDao().queryTripsByQuery(new SimpleSQLiteQuery(
                "SELECT * FROM MyTripOtozenResponse WHERE userId = ? AND (isSnapCompleted = 0 OR isDSOrTripEndFailed = 1)",
                new Object[]{App.getUserId()}));
        for (Object trip : trips) {
            manager.processTripDriveScore(TripDriveScoreHelper.TripDriveScoreEnum.MY_TRIP, (MyTripOtozenResponse) trip);
        }
    }
}

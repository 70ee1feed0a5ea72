package unnamed;

import androidx.sqlite.db.SimpleSQLiteQuery;

import com.bellezo.app.activities.application.App;

import io.reactivex.functions.Function;

/**
 * Looks up the stored trips with the given trip UUID (kind 23: the notification list's "view
 * drives" row); the list is empty when the trip is not stored on this device.
 */
public final class DialogClickAction implements Function<Object, Object> {
    public final int kind;

    public DialogClickAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object uuid) {
        return App.instance.tripDatabase.getMyTripOtoZenDao().queryTripsByQuery(new SimpleSQLiteQuery(
                "SELECT * FROM MyTripOtozenResponse WHERE UUID = ?", new Object[]{uuid}));
    }
}

package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.Priority;
import com.bellezo.app.activities.application.App;
import com.bellezo.app.activities.trip.ActBuddyDriveScore;
import com.bellezo.app.framework.CheerReflectMessageModel;
import com.bellezo.app.framework.commonclass.CommonRequest;

import velretor.com.blellibrary.clever.CleverTapConstant;
import velretor.com.blellibrary.clever.CleverTapConstant;

/**
 * Serves two roles depending on the constructor: a database update for a backend context, or a
 * cheer/reflect sender for a past trip; target's type follows the constructor used.
 */
public final class TransportContextWriter implements DatabaseFunction, CheerCallback {
    public final long value;
    public final Object target;

    public TransportContextWriter(long value, BackendContext target) {
        this.value = value;
        this.target = target;
    }

    public TransportContextWriter(ActBuddyDriveScore target, long value) {
        this.target = target;
        this.value = value;
    }

    @Override
    public void sendCheerOrReflect(CheerReflectMessageModel cheerReflectMessageModel) {
        boolean z;
        // Read only for its side effect of loading ActBuddyDriveScore.
        int initialState = ActBuddyDriveScore.INITIAL_STATE;
        ActBuddyDriveScore actBuddyDriveScore = (ActBuddyDriveScore) this.target;
        if (cheerReflectMessageModel != null) {
            if (cheerReflectMessageModel.isSelected()) {
                // Offline sends stop here without showing the alert dialog.
                if (!actBuddyDriveScore.checkInternetConnection()) {
                    return;
                }
                cheerReflectMessageModel.setUserBuddyId(actBuddyDriveScore.pastTrip.userBuddyId);
                cheerReflectMessageModel.setSource(CleverTapConstant.BuddyModule.CheerMessageSource.PAST_TRIP.getMessage());
                cheerReflectMessageModel.setUuid(actBuddyDriveScore.pastTrip.UUID);
                CommonRequest commonRequest = new CommonRequest();
                commonRequest.userId = App.getUserId();
                commonRequest.userBuddyId = actBuddyDriveScore.pastTrip.userBuddyId;
                commonRequest.message = cheerReflectMessageModel.getTitle();
                commonRequest.UUID = actBuddyDriveScore.pastTrip.UUID;
                // value at or above 100 marks a cheer, below it a reflect; for example 100 sends
                // "1", 99 sends "0".
                if (value >= 100L) {
                    z = true;
                } else {
                    z = false;
                }
                if (z) {
                    commonRequest.isCheer = "1";
                } else {
                    commonRequest.isCheer = "0";
                }
                cheerReflectMessageModel.setType((commonRequest.isCheer.equals("1") ? CleverTapConstant.BuddyModule.CheerTypeEnum.CHEER : CleverTapConstant.BuddyModule.CheerTypeEnum.REFLECT).getMessage());
                actBuddyDriveScore.showLoading();
                ApiClient.forOtozen().api().updateDrivingMode(commonRequest).subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new CallbackHandler(4, actBuddyDriveScore, cheerReflectMessageModel));
            }
        }
        // Reached for a null or unselected message too, so the alert shows whenever nothing was
        // sent.
        actBuddyDriveScore.showFirstAlertDialog();
    }

    @Override
    public Object apply(Object obj) {
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
        ContentValues contentValues = new ContentValues();
        contentValues.put("next_request_ms", Long.valueOf(value));
        BackendContext backendContext = (BackendContext) this.target;
        Priority priority = backendContext.priority;
        // The priority is stored as its mapped integer, so the where arguments and the inserted
        // column use the same mapping.
        String[] strArr = {backendContext.backendName, String.valueOf(PriorityMapper.toValue(priority))};
        // Insert the row when no existing context was updated
        if (sQLiteDatabase.update("transport_contexts", contentValues, "backend_name = ? and priority = ?", strArr) < 1) {
            contentValues.put("backend_name", backendContext.backendName);
            contentValues.put("priority", Integer.valueOf(PriorityMapper.toValue(priority)));
            sQLiteDatabase.insert("transport_contexts", null, contentValues);
        }
        return null;
    }
}

/*
 * Sends a cheer or reflect message about a past trip shown on the drive score screen. For a
 * selected message, once the internet check passes, it fills in the buddy id, source and trip
 * UUID. It builds a request whose kind depends on the stored value: cheer when it is 100 or more,
 * reflect otherwise. It shows loading, posts the request through the API on TAKEN_SCHEDULER and
 * passes the response to a CallbackHandler on the Android main thread. Unless the internet check
 * fails, the screen's first alert dialog is shown afterwards.
 */
package unnamed;

import com.bellezo.app.activities.application.App;
import com.bellezo.app.activities.trip.ActBuddyDriveScore;
import com.bellezo.app.framework.CheerReflectMessageModel;
import com.bellezo.app.framework.commonclass.CommonRequest;

import velretor.com.blellibrary.clever.CleverTapConstant;
import velretor.com.blellibrary.clever.CleverTapConstant;

/**
 * The cheer/reflect sender for a past trip; target is the ActBuddyDriveScore screen.
 */
public final class TransportContextWriter implements CheerCallback {
    public final long value;
    public final Object target;

    public TransportContextWriter(ActBuddyDriveScore target, long value) {
        this.target = target;
        this.value = value;
    }

    @Override
    public void sendCheerOrReflect(CheerReflectMessageModel cheerReflectMessageModel) {
        boolean z;
        int initialState = ActBuddyDriveScore.DEFAULT_VALUE;
        ActBuddyDriveScore actBuddyDriveScore = (ActBuddyDriveScore) this.target;
        if (cheerReflectMessageModel != null) {
            if (cheerReflectMessageModel.isSelected()) {
                if (!actBuddyDriveScore.checkInternetConnection()) {
                    // With no connection the method returns before showing the alert dialog, so
                    // this is the only path that skips it.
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
                // For example, a value of 100 marks the message as a cheer with isCheer "1", while
                // 99 makes it a reflect with isCheer "0".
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
                // The analytics type is read back from the isCheer string, so it always agrees
                // with the request.
                cheerReflectMessageModel.setType((commonRequest.isCheer.equals("1") ? CleverTapConstant.BuddyModule.CheerTypeEnum.CHEER : CleverTapConstant.BuddyModule.CheerTypeEnum.REFLECT).getMessage());
                actBuddyDriveScore.showLoading();
                ApiClient.forOtozen().api().createCheerReflectMessages(commonRequest).subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new CallbackHandler(4, actBuddyDriveScore, cheerReflectMessageModel));
            }
        }
        // Reached for a null model, for an unselected one, and after a request is sent; it runs as
        // soon as the request is subscribed, without waiting for the response.
        actBuddyDriveScore.showFirstAlertDialog();
    }
}

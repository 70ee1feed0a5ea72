package unnamed;

import android.view.View;

import com.bellezo.app.activities.application.App;
import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.AlertSoundHelper;
import com.bellezo.app.fragments.buddys.trip.tripdetail.tripalert.NotificationSoundHelper;
import com.bellezo.app.framework.notificationssound.NotificationSoundModel;
import com.bellezo.app.framework.notificationssound.SoundsOptions;

/** Opens the sound chooser for the nearby alert of EtaNearbyDialog. */
public final class NotificationSoundClickListener implements View.OnClickListener {
    public final EtaNearbyDialog dialog;

    public NotificationSoundClickListener(EtaNearbyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The tag holds the option last picked in the chooser; if it is absent, fall back to the
        // option matching the saved nearby sound.
        SoundsOptions selectedOption = dialog.soundText.getTag() instanceof SoundsOptions ? (SoundsOptions) dialog.soundText.getTag() : null;
        if (selectedOption == null) {
            selectedOption = AlertSoundHelper.findSoundOption(dialog.buddyState.nearbySound, NotificationSoundHelper.NotificationSoundType.NEAR_BY_SOUND);
        }
        NotificationSoundModel model = new NotificationSoundModel();
        model.setActivity(dialog.getActivity());
        model.setGetBuddyData(dialog.buddy);
        model.setNotificationName(dialog.soundText.getText().toString());
        model.setTextView(dialog.soundText);
        model.setNotificationSound(selectedOption);
        model.setSoundType(NotificationSoundHelper.NotificationSoundType.NEAR_BY_SOUND);
        // The chooser gets the text view so it can write the new choice and tag back onto it.
        App.showNotificationSound(model);
    }
}

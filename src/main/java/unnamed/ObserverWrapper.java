/*
 * A single Observer whose kind, fixed at construction, chooses how each event is handled, and
 * whose target is cast to the screen that kind expects. For kinds 0 to 2, every emitted item shows
 * the screen's progress wheel, builds an autocomplete request from the text in its search field
 * and subscribes a result callback bound to that screen. Kind 3 takes a pair of a past-trip
 * notification and optional push data and, when the fragment can act, opens the drive score
 * screen. Any other kind ignores every event.
 */
package unnamed;

import android.content.Intent;
import android.util.Pair;
import android.view.View;

import com.bellezo.app.activities.destination.ActChooseETANearbyPlaceForTrip;
import com.bellezo.app.activities.destination.ActSelectLocationReminderCalendarShareETA;
import com.bellezo.app.activities.location.labellocation.ActSearchLocation;
import com.bellezo.app.activities.trip.ActBuddyDriveScore;
import com.bellezo.app.framework.commonclass.CommonRequest;
import com.bellezo.app.framework.navigation.PushNavigationClass;
import com.bellezo.app.framework.pastnotification.PastTripNotificationClass;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;

/**
 * One observer class that dispatches on kind: 0 to 3 handle fixed screens and ignore lifecycle
 * events.
 */
public final class ObserverWrapper implements Observer {
    /**
     * Must match both the target's class and the item type: for kind 3, a non-Pair item or a
     * target that is not a BuddyTripFragment fails with ClassCastException on the first item.
     */
    public final int kind;
    public final Object target;

    public ObserverWrapper(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void noopOnStart() {
    }

    private final void noopOnComplete() {
    }

    private final void noopOnNext() {
    }

    private final void noopOnSubscribe() {
    }

    private final void noopOnErrorSafe(Throwable throwable) {
    }

    private final void noopOnErrorLog(Throwable throwable) {
    }

    private final void noopOnErrorDrop(Throwable throwable) {
    }

    private final void noopOnErrorIgnore(Throwable throwable) {
    }

    private final void noopOnSubscribeCancel(Disposable disposable) {
    }

    private final void noopOnSuccess(Disposable disposable) {
    }

    private final void noopOnNextItem(Disposable disposable) {
    }

    private final void noopOnDispose(Disposable disposable) {
    }

    @Override
    public final void onComplete() {
        // No kind acts on completion; kinds outside 0 to 3 also fall through to nothing.
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
                return;
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // The Disposable is not stored for any kind.
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
                return;
        }
    }

    @Override
    public final void onNext(Object obj) {
        switch (this.kind) {
            case 0:
                String latLng = (String) obj;
                ActChooseETANearbyPlaceForTrip actChooseETANearbyPlaceForTrip = (ActChooseETANearbyPlaceForTrip) this.target;
                actChooseETANearbyPlaceForTrip.progressWheel.setVisibility(View.VISIBLE);
                // The query text is read from the search field at the moment the item arrives.
                String searchInput = StringUtils2.getText(actChooseETANearbyPlaceForTrip.searchLocationEdit);
                CommonRequest commonRequest = new CommonRequest();
                commonRequest.input = searchInput;
                commonRequest.key = "YOUR_GOOGLE_API_KEY";
                // Results go to a callback bound to the same screen, which receives the response.
                ApiClient.forGoogleMaps().autocomplete(commonRequest).subscribe(new MultiCallback(actChooseETANearbyPlaceForTrip, 5));
                return;
            case 1:
                String charSequence = (String) obj;
                // Same flow as kind 0, for the location search screen with its own field and
                // callback.
                ActSearchLocation actSearchLocation = (ActSearchLocation) this.target;
                actSearchLocation.progressWheel.setVisibility(View.VISIBLE);
                String searchInput2 = StringUtils2.getText(actSearchLocation.searchInput);
                CommonRequest commonRequest2 = new CommonRequest();
                commonRequest2.input = searchInput2;
                commonRequest2.key = "YOUR_GOOGLE_API_KEY";
                ApiClient.forGoogleMaps().autocomplete(commonRequest2).subscribe(new CallbackHolder(actSearchLocation, 10));
                return;
            case 2:
                String latLng2 = (String) obj;
                // Same flow again, for the reminder, calendar and ETA location screen.
                ActSelectLocationReminderCalendarShareETA actSelectLocationReminderCalendarShareETA = (ActSelectLocationReminderCalendarShareETA) this.target;
                actSelectLocationReminderCalendarShareETA.progressWheel.setVisibility(View.VISIBLE);
                String searchInput3 = StringUtils2.getText(actSelectLocationReminderCalendarShareETA.searchEditText);
                CommonRequest commonRequest3 = new CommonRequest();
                commonRequest3.input = searchInput3;
                commonRequest3.key = "YOUR_GOOGLE_API_KEY";
                ApiClient.forGoogleMaps().autocomplete(commonRequest3).subscribe(new LocationListener2(actSelectLocationReminderCalendarShareETA, 10));
                return;
            case 3:
                Pair pair = (Pair) obj;
                PastTripNotificationClass pastTripNotificationClass = (PastTripNotificationClass) pair.first;
                PushNavigationClass pushNavigationClass = (PushNavigationClass) pair.second;
                BuddyTripFragment buddyTripFragment = (BuddyTripFragment) this.target;
                // All four checks must pass: the fragment is attached and has an activity, and the
                // notification has a non-empty UUID and a non-empty data list. Otherwise the item
                // is dropped without notice.
                if (buddyTripFragment.isAdded() && buddyTripFragment.getActivity() != null && !pastTripNotificationClass.UUID.isEmpty() && !pastTripNotificationClass.tripNotificationDataList.isEmpty()) {
                    Intent intent = new Intent(buddyTripFragment.getActivity(), ActBuddyDriveScore.class);
                    intent.putExtra("pastTripNotification", pastTripNotificationClass);
                    // Buddy data is passed both as the name string and as the whole object.
                    intent.putExtra("name", buddyTripFragment.getBuddyData().name);
                    intent.putExtra("getBuddyData", buddyTripFragment.getBuddyData());
                    // The push data extra is added only when present, so the receiver may find it
                    // absent.
                    if (pushNavigationClass != null) {
                        intent.putExtra("pushData", pushNavigationClass);
                    }
                    buddyTripFragment.startActivity(intent);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onError(Throwable th) {
        // Errors are absorbed for every kind; nothing is shown or rethrown.
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
                return;
        }
    }
}

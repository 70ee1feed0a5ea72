/*
 * Static helpers that read typed extras from an Intent or Bundle under fixed string keys, using
 * the getters that take the expected class, which are available from API 33. Each getter returns
 * null when the key is absent or holds another type. The class also registers a back callback at
 * overlay priority, builds package-manager flag objects, and holds shared marker constants.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Messenger;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import com.bellezo.app.framework.DialogMemberShipClass;
import com.bellezo.app.framework.RelationshipModel;
import com.bellezo.app.framework.choosedestinationlocation.LocationClassResponse;
import com.bellezo.app.framework.getbuddy.GetBuddyData;
import com.bellezo.app.framework.pastnotification.PastTripNotificationClass;
import com.bellezo.app.triproomdao.mytripmodel.MyTripOtozenResponse;

import io.fenteno.ext.PLYPresentationProperties;

import java.io.Serializable;

import velretor.com.blellibrary.proxy.AppLaunchModel;

public abstract class IntentExtras {
    public static Serializable getMemberShipClassExtra(Intent intent) {
        return intent.getSerializableExtra("memberShipClass", DialogMemberShipClass.class);
    }

    public static Serializable getLocationResponseExtra(Intent intent) {
        return intent.getSerializableExtra("DATA", LocationClassResponse.class);
    }

    public static Serializable getRelationshipModelExtra(Intent intent) {
        return intent.getSerializableExtra("RelationshipModel", RelationshipModel.class);
    }

    public static Serializable getGetBuddyDataExtra(Intent intent) {
        // The key is case-sensitive, and GetBuddyData is also read under "buddyData" and "data"
        // below, so the sender must use the key that the matching reader expects.
        return intent.getSerializableExtra("GetBuddyData", GetBuddyData.class);
    }

    public static Serializable getPastTripNotificationExtra(Intent intent) {
        return intent.getSerializableExtra("pastData", PastTripNotificationClass.class);
    }

    public static Serializable getAppLaunchModelExtra(Intent intent) {
        return intent.getSerializableExtra("OTOZEN_TYPE", AppLaunchModel.class);
    }

    public static Serializable getTripOtozenExtra(Intent intent) {
        return intent.getSerializableExtra("tripOtozen", MyTripOtozenResponse.class);
    }

    public static Serializable getBuddyDataExtra(Intent intent) {
        return intent.getSerializableExtra("buddyData", GetBuddyData.class);
    }

    public static Object getClientCallbackMessenger(Intent intent) {
        return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }

    public static Object getPresentationProperties(Bundle bundle) {
        return bundle.getParcelable("properties", PLYPresentationProperties.class);
    }

    // 1000000 is the overlay priority of OnBackInvokedDispatcher.
    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher,
                                               OnBackInvokedCallback onBackPressed) {
        dispatcher.registerOnBackInvokedCallback(1000000, onBackPressed);
    }

    /**
     * The cast throws ClassCastException when the object is not an OnBackInvokedCallback.
     */
    public static OnBackInvokedCallback asBackInvokedCallback(Object callback) {
        return (OnBackInvokedCallback) callback;
    }

    public static PackageManager.ComponentInfoFlags defaultComponentInfoFlags() {
        // GET_META_DATA asks the package manager to fill in each component's metaData bundle.
        return PackageManager.ComponentInfoFlags.of(PackageManager.GET_META_DATA);
    }

    public static PackageManager.PackageInfoFlags defaultPackageInfoFlags() {
        // A flag value of 0 requests package info with no optional sections.
        return PackageManager.PackageInfoFlags.of(0L);
    }

    /**
     * Reads the same "pastData" key as getPastTripNotificationExtra, but from a Bundle such as
     * fragment arguments instead of an Intent.
     */
    public static Serializable getPastTripNotificationFromBundle(Bundle bundle) {
        return bundle.getSerializable("pastData", PastTripNotificationClass.class);
    }

    public static Serializable getTripOtozen(Bundle bundle) {
        return bundle.getSerializable("tripOtozen", MyTripOtozenResponse.class);
    }

    public static Serializable getBuddyPayload(Intent intent) {
        return intent.getSerializableExtra("data", GetBuddyData.class);
    }

    /**
     * A single shared monitor object that callers can synchronize on.
     */
    public static final Object lock = new Object();
    // The buddy map marker's info window title lengths and move animation durations (ms).
    public static final int infoTitleLength = 30;
    public static final int tripEndTitleLength = 22;
    public static final int MOVE_DURATION = 1000;
    public static final int TRIP_MOVE_DURATION = 2000;
}

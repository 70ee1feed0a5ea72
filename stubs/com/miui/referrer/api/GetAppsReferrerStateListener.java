// Stand-in for the GetApps install referrer's listener type (com.miui.referrer:homereferrer is not served here), which af-android-sdk's referrer reader implements: the JVM checks that type as the SDK starts, where Android's runtime would not; without the referrer client the SDK skips that store.
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}

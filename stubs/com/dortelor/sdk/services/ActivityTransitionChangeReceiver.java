// Stand-in for the driving-detection SDK's activity-transition receiver: keeps the latest transition result (no detection engine to feed).
package com.dortelor.sdk.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.ActivityTransitionResult;

public class ActivityTransitionChangeReceiver extends BroadcastReceiver {
    private static volatile ActivityTransitionResult lastResult;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ActivityTransitionResult.hasResult(intent)) {
            lastResult = ActivityTransitionResult.extractResult(intent);
        }
    }
}

package com.bellezo.app.helper;

import android.content.Context;
import android.widget.Toast;

import com.bellezo.app.activities.application.App;

/**
 * Shows a short message to the user as a toast; without a context the application's is used.
 */
public final class MessageHelper {

    public static void show(int duration, Context context, String message) {
        Toast.makeText(context != null ? context : App.getInstance(), message, duration).show();
    }
}

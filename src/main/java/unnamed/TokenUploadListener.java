package unnamed;

import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import com.afollestad.materialdialogs.DialogAction;
import com.google.android.gms.tasks.OnSuccessListener;
import com.bellezo.app.activities.application.App;
import com.bellezo.app.activities.baseclass.ActBase;
import com.bellezo.app.framework.commonclass.CommonRequest;

public final class TokenUploadListener implements DialogButtonCallback, OnSuccessListener {
    public final ActBase activity;

    public TokenUploadListener(ActBase activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        // The success result must be a String, or the cast throws ClassCastException.
        String token = (String) o;
        ActBase activity = this.activity;
        SdkHub.registerPushToken(token);
        // Only send the token when it differs from the one the server already has.
        if (!Prefs.getString("TOKEN_SERVER", "").equals(token)) {
            Prefs.putString("TOKEN", token);
            // Rereading TOKEN means an empty token is saved but never sent.
            if (!Prefs.getString("TOKEN", "").isEmpty()) {
                CommonRequest request = new CommonRequest();
                request.userId = Prefs.getString("USER_ID", "");
                // The device is identified by the platform's Settings.Secure ANDROID_ID value.
                request.deviceId = Settings.Secure.getString(App.instance.getContentResolver(), "android_id");
                request.deviceToken = Prefs.getString("TOKEN", "");
                request.deviceType = "android";
                activity.getApplicationContext();
                // The request runs on the RxJava io scheduler, and its result is delivered on the
                // Android main thread to a CrashlyticsTaskHolder built with the activity and the
                // request.
                ApiClient.getInstance().getService().updateDeviceToken(request)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new CrashlyticsTaskHolder(3, activity, request));
            }
        }
    }

    @Override
    public void onDialogAction(com.afollestad.materialdialogs.MaterialDialog dialog, DialogAction which) {
        ActBase activity = this.activity;
        // From API level 29 the internet connectivity settings panel action is used; earlier
        // levels open network operator settings instead.
        if (Build.VERSION.SDK_INT >= 29) {
            activity.startActivity(new Intent("android.settings.panel.action.INTERNET_CONNECTIVITY"));
            return;
        }
        activity.startActivity(new Intent("android.settings.NETWORK_OPERATOR_SETTINGS"));
    }
}

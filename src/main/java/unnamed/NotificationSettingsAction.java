/*
 * Zero-argument callback whose work depends on the action code. Code 0 opens the system
 * notification settings screen for the host activity's package and records that settings were
 * opened. Any other code acts only when the host is an InAppNotificationActivity and otherwise
 * does nothing. Both paths return Unit.
 */
package unnamed;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.clevertap.android.sdk.InAppNotificationActivity;

import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NotificationSettingsAction implements Function0 {
    public final int action;
    public final SettingsOwner owner;

    public NotificationSettingsAction(SettingsOwner settingsOwner, int i) {
        this.action = i;
        this.owner = settingsOwner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        SettingsOwner settingsOwner = this.owner;
        switch (action) {
            case 0:
                settingsOwner.getClass();
                Intent intent = new Intent();
                Pattern pattern = CleverTapUtils2.DEFAULT_TRANSFORM;
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                // The host must be a FragmentActivity, or the cast throws ClassCastException.
                FragmentActivity fragmentActivity = (FragmentActivity) settingsOwner.host;
                intent.putExtra("android.provider.extra.APP_PACKAGE", fragmentActivity.getPackageName());
                intent.addFlags(268435456);
                fragmentActivity.startActivity(intent);
                // Set only after startActivity returns, so if no activity can handle the intent
                // and startActivity throws, the flag stays false.
                settingsOwner.settingsOpened = true;
                return unit;
            default:
                FragmentActivity activity = (FragmentActivity) settingsOwner.host;
                // Hosts of any other type are ignored, and the call still returns Unit.
                if (activity instanceof InAppNotificationActivity) {
                    InAppNotificationActivity inAppNotificationActivity = (InAppNotificationActivity) activity;
                    ((com.clevertap.android.sdk.inapp.a) inAppNotificationActivity.e.get()).l();
                    inAppNotificationActivity.s(null, true);
                }
                return unit;
        }
    }
}

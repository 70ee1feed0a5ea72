/*
 * Bridges event callbacks to the app's client object, which each method casts to the type it
 * needs: onEvent reads it as a ClientHolder, the others as an AppController. handleAppEvent turns
 * a bundle into a URI-style referrer string and saves it along with the current time in shared
 * preferences. hasPendingEvents and shouldUpload then read that saved time back to decide whether
 * enough time has passed.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

public final class EventCallbackAdapter implements EventCallback2 {
    public final Object client;

    public EventCallbackAdapter(Object obj) {
        this.client = obj;
    }

    @Override // unnamed.EventCallback2
    public void onEvent(String origin, String name, Bundle bundle) {
        boolean isEmpty = TextUtils.isEmpty(origin);
        ClientHolder clientHolder = (ClientHolder) this.client;
        // Only an empty or null origin is accepted here; any other origin throws, and the accepted
        // case is logged as an "_err" event under origin "auto".
        if (!isEmpty) {
            ((AppController) clientHolder.gmsAdapter).getClass();
            throw new IllegalStateException("Unexpected call on client side");
        }
        ((AppController) clientHolder.gmsAdapter).clock.getClass();
        clientHolder.logEvent("auto", "_err", bundle, true, true, System.currentTimeMillis());
    }

    public void handleAppEvent(String origin, Bundle bundle) {
        AppController appController = (AppController) this.client;
        AppController.ensureEventManager(appController.eventManager);
        appController.eventManager.flush();
        // When the controller is disabled nothing is built or stored.
        if (!appController.isDisabled()) {
            String referrer = null;
            // An empty bundle leaves referrer null, so neither preference is written.
            if (!bundle.isEmpty()) {
                if (origin.isEmpty()) {
                    origin = "auto";
                }
                Uri.Builder builder = new Uri.Builder();
                // Example: origin "" and a bundle {a="1"} build the string "auto?a=1".
                builder.path(origin);
                for (String key : bundle.keySet()) {
                    builder.appendQueryParameter(key, bundle.getString(key));
                }
                referrer = builder.build().toString();
            }
            if (!TextUtils.isEmpty(referrer)) {
                SharedPrefsHolder prefs = appController.prefs;
                AppController.ensurePrefs(prefs);
                prefs.pendingReferrer.set(referrer);
                AppController.ensurePrefs(prefs);
                appController.clock.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                prefs.lastEventTime.set(currentTimeMillis);
            }
        }
    }

    public boolean hasPendingEvents() {
        SharedPrefsHolder prefs = ((AppController) this.client).prefs;
        AppController.ensurePrefs(prefs);
        // A stored time of zero or less counts as nothing pending.
        if (prefs.lastEventTime.get() > 0) {
            return true;
        }
        return false;
    }

    public boolean shouldUpload() {
        if (hasPendingEvents()) {
            AppController appController = (AppController) this.client;
            appController.clock.getClass();
            long currentTimeMillis = System.currentTimeMillis();
            SharedPrefsHolder prefs = appController.prefs;
            AppController.ensurePrefs(prefs);
            // Elapsed time since the last saved referrer; upload is allowed only when it is
            // strictly greater than the configured MIN_UPLOAD_INTERVAL.
            long elapsed = currentTimeMillis - prefs.lastEventTime.get();
            if (elapsed > appController.configProvider.getLong(null, ConfigKey.MIN_UPLOAD_INTERVAL)) {
                return true;
            }
        }
        return false;
    }
}

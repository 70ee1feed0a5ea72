/*
 * Runs one webchat event against the collaborators held by an ActBuddiesListBinding, choosing the
 * action from the kind code fixed at construction and reading its input from the payload string.
 * Kind 0 passes the payload to the fragment's activity, 1 stores it as the webchat input value, 2
 * walks a list of actions, 3 and 4 merge into or delete from the stored local storage JSON, 5
 * saves generic SDK settings, 6 records the issue-exists flag, and any other kind reports a
 * webchat error. The fragment is reached through a weak reference, so the UI cases do nothing once
 * it is gone.
 */
package unnamed;

import org.json.JSONArray;

import com.helpshift.activities.HSMainActivity;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import org.json.JSONException;

public final class WebchatEventTask implements Runnable {
    /**
     * Selects the branch in run; 0 to 6 have their own cases and every other value takes the error
     * path.
     */
    public final int kind;
    public final ActBuddiesListBinding owner;
    public final String payload;

    public WebchatEventTask(ActBuddiesListBinding owner, String payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The weak reference yields null once the fragment has been collected, and the
                // event is then dropped.
                WebchatFragment fragment = (WebchatFragment) ((WeakReference) this.owner.fragmentRef).get();
                if (fragment != null) {
                    HSMainActivity activity = fragment.activity;
                    // A fragment without an activity also drops the event silently.
                    if (activity != null) {
                        activity.t(this.payload);
                        break;
                    }
                }
                break;
            case 1:
                ((CodeInputBinding) this.owner.inputBinding).putValue("webchat", this.payload);
                break;
            case 2:
                try {
                    // The payload must be a JSON array of action objects; any exception while
                    // parsing or handling one is logged by the catch below and the remaining
                    // actions are skipped.
                    JSONArray actions = new JSONArray(this.payload);
                    int i = 0;
                    while (true) {
                        if (i < actions.items.size()) {
                            AppLifecycleListener action = actions.getItem(i);
                            String actionType = action.getString("actionType");
                            AppLogger.debug(null, "wbEvntHndlr", "Received action type " + actionType);
                            // Action types compare case-insensitively; only authTokenUpdate and
                            // refreshTokenExpired have effects, and any other type is only logged.
                            if (!"authTokenUpdate".equalsIgnoreCase(actionType)) {
                                if ("refreshTokenExpired".equalsIgnoreCase(actionType)) {
                                    ((SyncCallback) this.owner.syncCallback).onRefreshTokenExpired();
                                }
                                i++;
                            } else {
                                // The whole action object is passed on, not just its type.
                                ActBuddiesListBinding.handleAuthTokenUpdate(this.owner, action);
                                i++;
                            }
                        } else {
                            return;
                        }
                    }
                } catch (Exception e) {
                    AppLogger.error("wbEvntHndlr", "Error in executing action updates from Webchat", e);
                    break;
                }
            case 3:
                Builder config = (Builder) ((CodeInputBinding) this.owner.inputBinding).builder;
                String json = this.payload;
                // An empty or non-JSON payload is ignored without logging.
                if (!GeoUtils.isEmpty(json) && GeoUtils.isJson(json)) {
                    try {
                        String stored = ((ByteValueBuilderC) config.prefs).getStringPref("local_storage_data");
                        // With nothing stored yet the payload is saved unchanged; otherwise each
                        // incoming key is put into the stored object and the result is saved under
                        // the same preference key.
                        if (GeoUtils.isNotEmpty(stored)) {
                            AppLifecycleListener incoming = new AppLifecycleListener(json);
                            AppLifecycleListener merged = new AppLifecycleListener(stored);
                            Iterator iterator = incoming.keys();
                            while (iterator.hasNext()) {
                                String key = (String) iterator.next();
                                merged.put(incoming.get(key), key);
                            }
                            config.putStringValue("local_storage_data", merged.toString());
                            return;
                        }
                        config.putStringValue("local_storage_data", json);
                        return;
                    } catch (JSONException e) {
                        AppLogger.error("ConfigMangr", "error in storing local storage data", e);
                        return;
                    }
                }
                return;
            case 4:
                CodeInputBinding binding = (CodeInputBinding) this.owner.inputBinding;
                String data = this.payload;
                // Deleting needs both a JSON payload and existing stored data; otherwise nothing
                // changes.
                if (!GeoUtils.isEmpty(data) && GeoUtils.isJson(data)) {
                    Builder storage = (Builder) binding.builder;
                    String storedData = ((ByteValueBuilderC) storage.prefs).getStringPref("local_storage_data");
                    if (!GeoUtils.isEmpty(storedData)) {
                        try {
                            // The payload is an object whose data array lists keys to delete; for
                            // example {"data":["a","c"]} against stored {"a":1,"b":2} removes a,
                            // skips c and saves {"b":2}.
                            JSONArray keys = new AppLifecycleListener(data).getArray("data");
                            AppLifecycleListener stored = new AppLifecycleListener(storedData);
                            for (int i = 0; i < keys.items.size(); i++) {
                                String key = keys.getKeyAt(i);
                                if (stored.values.containsKey(key)) {
                                    stored.remove(key);
                                }
                            }
                            // The stored object is rewritten even when no listed key was present.
                            storage.putStringValue("local_storage_data", stored.toString());
                            return;
                        } catch (JSONException e) {
                            AppLogger.error("ConfigMangr", "error in deleting local storage data", e);
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 5:
                BuddyTripListener listener = (BuddyTripListener) this.owner.listener;
                String genericData = this.payload;
                if (!GeoUtils.isEmpty(genericData) && GeoUtils.isJson(genericData)) {
                    try {
                        AppLifecycleListener parsed = new AppLifecycleListener(genericData);
                        // Each setting is written only when present, non-empty for strings and
                        // non-null for objects, so absent fields keep their earlier stored values.
                        String pollingRoute = BuddyTripListener.optJsonString(parsed, "polling_route");
                        Builder prefs = (Builder) listener.target;
                        if (GeoUtils.isNotEmpty(pollingRoute)) {
                            prefs.putStringValue("polling_route", pollingRoute);
                        }
                        String pushTokenSyncRoute = BuddyTripListener.optJsonString(parsed, "push_token_sync_route");
                        if (GeoUtils.isNotEmpty(pushTokenSyncRoute)) {
                            prefs.putStringValue("push_token_sync_route", pushTokenSyncRoute);
                        }
                        AppLifecycleListener headers = BuddyTripListener.optJsonObject(parsed, "network_headers");
                        if (headers != null) {
                            prefs.putStringValue("network_headers", headers.toString());
                        }
                        AppLifecycleListener notificationContent = BuddyTripListener.optJsonObject(parsed, "notification_content");
                        if (notificationContent != null) {
                            prefs.putStringValue("notification_content", notificationContent.toString());
                        }
                        AppLifecycleListener keyMapping = BuddyTripListener.optJsonObject(parsed, "user_data_key_mapping");
                        if (keyMapping != null) {
                            prefs.putStringValue("user_data_key_mapping", keyMapping.toString());
                        }
                        // This value is saved under a different preference key,
                        // enableLoggingViaWebchat.
                        AppLifecycleListener logging = BuddyTripListener.optJsonObject(parsed, "enableLogging");
                        if (logging != null) {
                            // Stamps the current time in milliseconds as startTime before saving,
                            // so the stored value records when it arrived.
                            logging.putLong(System.currentTimeMillis(), "startTime");
                            prefs.putStringValue("enableLoggingViaWebchat", logging.toString());
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        AppLogger.error("genricDataMngr", "Unable to parse the generic sdk data", e);
                        return;
                    }
                } else {
                    return;
                }
            case 6:
                ActBuddiesListBinding eventOwner = this.owner;
                try {
                    AppLifecycleListener result = new AppLifecycleListener(this.payload);
                    // Stays false when the flag is missing or unreadable, because the inner catch
                    // swallows that error.
                    boolean issueExists = false;
                    try {
                        issueExists = result.getBoolean("issueExists");
                    } catch (Exception ignored) {
                    }
                    ((SyncCallback) eventOwner.syncCallback).settings.setBoolean(issueExists, "show_chat_icon_in_helpcenter");
                    // When an issue exists, the cache entry keyed from the settings is removed so
                    // the old value is not reused.
                    if (issueExists) {
                        String cacheKey = SyncCallback.getCacheKey(((SyncCallback) eventOwner.syncCallback).settings);
                        SyncCallback.cache.remove(cacheKey);
                    }
                    return;
                } catch (Exception e) {
                    AppLogger.error("wbEvntHndlr", "error in getting the issue exist flag", e);
                    return;
                }
            default:
                // Every unhandled kind is treated as a webchat error whose payload is the message;
                // the error is logged and handled only if the fragment is still alive.
                WebchatFragment errorFragment = (WebchatFragment) ((WeakReference) this.owner.fragmentRef).get();
                if (errorFragment != null) {
                    String message = this.payload;
                    AppLogger.error("HSChatFragment", "Received onWebchatError event with error message: " + message, null);
                    errorFragment.handleWebchatError(message);
                    break;
                }
                break;
        }
    }
}

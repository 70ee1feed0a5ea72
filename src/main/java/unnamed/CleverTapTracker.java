/*
 * Sends app analytics events and user profile data to CleverTap's default instance, built from the
 * application context. Every event method ends in send, which drops events whose module or event
 * flag is off, reads the event's name and enabled flag by reflection, adds the module name to a
 * copy of the properties, logs the event and pushes it. Profile updates go through pushProfile,
 * which chooses between a login and a plain update. Nothing reaches CleverTap while App.instance
 * is null, though send still logs the event. One shared instance is created lazily.
 */
package unnamed;

import com.bellezo.app.activities.application.App;
import com.clevertap.android.sdk.CleverTapAPI;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import velretor.com.blellibrary.clever.CleverTapConstant;

/**
 * App analytics tracker: sends a module's event, with its properties, through the CleverTap SDK.
 * An event goes out only while both its module and the event itself are enabled.
 */
public final class CleverTapTracker {
    // shared instance; callers create it under the class lock when it is still null
    public static CleverTapTracker instance;

    public static CleverTapTracker getInstance() {
        // The class lock makes concurrent first calls through this method create a single
        // instance.
        synchronized (CleverTapTracker.class) {
            if (instance == null) {
                instance = new CleverTapTracker();
            }
            return instance;
        }
    }

    public static CleverTapTracker getTracker() {
        return getInstance();
    }

    public static CleverTapTracker current() {
        return getInstance();
    }

    public static final class Companion {
        public static CleverTapTracker getOurInstance() {
            return getInstance();
        }
    }

    private CleverTapAPI api() {
        // With no application object there is no context, so callers get null and skip the push.
        if (App.instance == null) {
            return null;
        }
        return CleverTapAPI.getDefaultInstance(App.instance);
    }

    /**
     * Calls a public no-argument method by name on the enum constant. Any failure, such as a
     * missing method or an exception from it, gives null, so the caller falls back to defaults.
     */
    private static Object property(Enum<?> event, String getter) {
        try {
            return event.getClass().getMethod(getter).invoke(event);
        } catch (Exception e) {
            return null;
        }
    }

    private void send(CleverTapConstant.CleverTapModule module, Map<String, ?> properties, Enum<?> event) {
        if (module == null || event == null || !module.isEnable()) {
            return;
        }
        // Only an explicit FALSE stops the event. An enum without isEnable returns null here and
        // counts as enabled.
        if (Boolean.FALSE.equals(property(event, "isEnable"))) {
            return;
        }
        Object name = property(event, "getMessage");
        // The caller's map is copied, not changed. Because "module" is written last, it overwrites
        // any caller property with that key; for example, module=x in properties becomes the
        // module's message.
        HashMap<String, Object> data = new HashMap<>();
        if (properties != null) {
            data.putAll(properties);
        }
        data.put("module", module.getMessage());
        // Logging happens before the client check, so an event is logged even when it cannot be
        // sent.
        AppLogger.log("CleverTap event: " + (name != null ? name : event.name()) + " " + data);
        CleverTapAPI api = api();
        if (api != null) {
            // The event is named by getMessage when the enum has it, and otherwise by its constant
            // name.
            api.pushEvent(name != null ? name.toString() : event.name(), data);
        }
    }

    /**
     * Every event alias below delegates here and adds no behaviour of its own.
     */
    public void track(CleverTapConstant.CleverTapModule module, Map<String, ?> properties, Enum<?> event) {
        send(module, properties, event);
    }

    public void trackEvent(CleverTapConstant.CleverTapModule module, Map<String, ?> properties, Enum<?> event) {
        track(module, properties, event);
    }

    public void trackModuleEvent(CleverTapConstant.CleverTapModule module, Map<String, ?> properties, Enum<?> event) {
        track(module, properties, event);
    }

    public void trackUserEvent(CleverTapConstant.CleverTapModule module, Map<String, ?> properties, Enum<?> event) {
        track(module, properties, event);
    }

    public void sendEvent(CleverTapConstant.CleverTapModule module, Map<String, ?> properties, Enum<?> event) {
        track(module, properties, event);
    }

    public void logEvent(CleverTapConstant.CleverTapModule module, Map<String, ?> properties, Enum<?> event) {
        track(module, properties, event);
    }

    public void pushEvent(CleverTapConstant.CleverTapModule module, Map<String, ?> properties, Enum<?> event) {
        track(module, properties, event);
    }

    /**
     * Sends the user's profile; on login it identifies the user first.
     */
    public void pushProfile(boolean isLogin, Map<String, ?> profile) {
        // A null profile becomes an empty map.
        HashMap<String, Object> data = new HashMap<>();
        if (profile != null) {
            data.putAll(profile);
        }
        CleverTapAPI api = api();
        if (api == null) {
            return;
        }
        // A login identifies the user with this profile; otherwise the current user's profile is
        // updated.
        if (isLogin) {
            api.onUserLogin(data);
        } else {
            api.pushProfile(data);
        }
    }

    public void recordEvent(CleverTapConstant.CleverTapModule module, Map<String, ?> properties, Enum<?> event) {
        track(module, properties, event);
    }

    /**
     * The same call with the arguments swapped.
     */
    public void pushProfile(Map<String, ?> profile, boolean isLogin) {
        pushProfile(isLogin, profile);
    }

    public void updateProfile(Map<String, ?> profile, boolean isLogin) {
        pushProfile(isLogin, profile);
    }

    public void push(Map<String, ?> profile, boolean isLogin) {
        pushProfile(isLogin, profile);
    }

    /**
     * The profile property CleverTap holds for the current user, or null.
     */
    public Object getProperty(String key) {
        CleverTapAPI api = api();
        return api != null ? api.getProperty(key) : null;
    }

    public Object get(String key) {
        return getProperty(key);
    }

    /**
     * The CleverTap instance of the screens that read its inbox (the family map's inbox icon, the
     * app inbox): the inbox is set up on first use (CleverTap loads the stored messages in the
     * background), which the SDK leaves to the app.
     */
    public CleverTapAPI getCleverTapApi(android.content.Context context) {
        // initializeInbox runs on every call, but only when an instance exists. The given context
        // is used, so this works even while App.instance is null.
        CleverTapAPI api = CleverTapAPI.getDefaultInstance(context);
        if (api != null) {
            api.initializeInbox();
        }
        return api;
    }

    // The same calls for a HashMap built without type arguments (hashMapOf()).

    public void track(CleverTapConstant.CleverTapModule module, HashMap<String, Object> properties, Enum<?> event) {
        send(module, (Map<String, ?>) properties, event);
    }

    public void trackEvent(CleverTapConstant.CleverTapModule module, HashMap<String, Object> properties, Enum<?> event) {
        // The cast makes Java choose the Map overload. Without it, the more specific HashMap
        // overload would be picked and this method would call itself forever.
        track(module, (Map<String, ?>) properties, event);
    }

    public void trackModuleEvent(CleverTapConstant.CleverTapModule module, HashMap<String, Object> properties, Enum<?> event) {
        track(module, (Map<String, ?>) properties, event);
    }

    public void trackUserEvent(CleverTapConstant.CleverTapModule module, HashMap<String, Object> properties, Enum<?> event) {
        track(module, (Map<String, ?>) properties, event);
    }

    public void sendEvent(CleverTapConstant.CleverTapModule module, HashMap<String, Object> properties, Enum<?> event) {
        track(module, (Map<String, ?>) properties, event);
    }

    public void logEvent(CleverTapConstant.CleverTapModule module, HashMap<String, Object> properties, Enum<?> event) {
        track(module, (Map<String, ?>) properties, event);
    }

    public void pushEvent(CleverTapConstant.CleverTapModule module, HashMap<String, Object> properties, Enum<?> event) {
        track(module, (Map<String, ?>) properties, event);
    }

    /**
     * Unlike getCleverTapApi, this returns null while App.instance is null.
     */
    public CleverTapAPI getClient() {
        return api();
    }
}

/*
 * Configures the SDK hub from the captured install arguments. It stores the domain and host parsed
 * from domainHost, then decides whether logging is on, from the options or from an unexpired
 * webchat preference. When both logging and exception handling are enabled, it installs a file
 * logger and crash handler. It then writes notification settings, device parameters, and the
 * in-app notification and orientation preferences. Finally it runs weekly cache eviction and calls
 * the install callback last, so the callback sees every setting already written.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Looper;
import android.telephony.TelephonyManager;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public final class HelpshiftInstallTask implements Runnable {

    public final SdkHub sdk;
    public final String appId;
    public final String domainHost;
    public final HashMap options;
    public final boolean exceptionHandlerEnabled;
    public final Application application;
    public final HashMap configSummary;

    public HelpshiftInstallTask(SdkHub sdk, String appId, String domainHost, HashMap options, boolean exceptionHandlerEnabled, Application application, HashMap configSummary) {
        this.sdk = sdk;
        this.appId = appId;
        this.domainHost = domainHost;
        this.options = options;
        this.exceptionHandlerEnabled = exceptionHandlerEnabled;
        this.application = application;
        this.configSummary = configSummary;
    }


    @Override
    public final void run() {
        SdkHub sdk = this.sdk;
        DomainConfig domainConfig = sdk.domainConfig;
        String domainHost = this.domainHost;
        // Splits at the first dot only, so a.b.c gives domain a and host b.c. A value with no dot
        // leaves a single part, and parts[1] then throws ArrayIndexOutOfBoundsException.
        String[] parts = domainHost.split("\\.", 2);
        String domain = parts[0].trim();
        Builder domainPreferences = (Builder) domainConfig.preferences;
        domainPreferences.putString("domain", domain);
        domainPreferences.putString("host", parts[1].trim());
        domainPreferences.appId = this.appId;

        HashMap options = this.options;
        Object enableLogging = options.get("enableLogging");
        // Only a Boolean true counts; a missing option, or a String such as "true", leaves this
        // false.
        boolean loggingRequested = enableLogging instanceof Boolean && (Boolean) enableLogging;

        boolean webchatLogging;
        // The webchat preference is read only when the option has not already turned logging on.
        if (!loggingRequested) {
            ByteValueBuilderC preferences = (ByteValueBuilderC) sdk.store.source;
            try {
                // The preference holds JSON with enable, startTime and ttl; any key that cannot be
                // read falls back to false or 0.
                String json = preferences.getStringPref("enableLoggingViaWebchat");
                if (!GeoUtils.isEmpty(json) && GeoUtils.isJson(json)) {
                    AppLifecycleListener settings = new AppLifecycleListener(json);
                    try {
                        webchatLogging = settings.getBoolean("enable");
                    } catch (Exception e) {
                        webchatLogging = false;
                    }
                    long startTime;
                    try {
                        startTime = settings.getLong("startTime");
                    } catch (Exception e) {
                        startTime = 0L;
                    }
                    long ttl;
                    try {
                        ttl = settings.getLong("ttl");
                    } catch (Exception e) {
                        ttl = 0L;
                    }
                    // Logging enabled from webchat expires once its time to live has passed.
                    if (System.currentTimeMillis() - startTime >= ttl) {
                        // With startTime 1000 and ttl 60000, the entry is removed once the clock
                        // reaches 61000. A missing ttl reads as 0, so unless startTime lies in the
                        // future the entry is removed at once.
                        preferences.removePref("enableLoggingViaWebchat");
                        webchatLogging = false;
                    }
                } else {
                    webchatLogging = false;
                }
            } catch (Exception e) {
                // Any failure reading or parsing the preference is logged and treated as logging
                // off, so the install continues.
                AppLogger.logError("hsPerStore", "Error evaluating enableLogging json from webchat", e);
                webchatLogging = false;
            }
        } else {
            webchatLogging = false;
        }

        boolean loggingEnabled = loggingRequested || webchatLogging;
        sdk.loggingEnabled = loggingEnabled;
        InactivityTimer loggingState = new InactivityTimer(loggingEnabled);
        Context context = this.application;
        // The file logger and crash handler need both flags; with logging off, no handler is
        // installed even if exception handling was requested.
        if (this.exceptionHandlerEnabled && loggingEnabled) {
            String logsDir = FileLogger.DEBUG_LOGS_DIR;
            // Locale.US keeps the timestamp's digits and separators fixed whatever the device
            // locale. The main thread id is passed to the file logger together with it.
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
            String installTime = format.format(new Date(System.currentTimeMillis()));
            long mainThreadId = Looper.getMainLooper().getThread().getId();
            loggingState.target = new FileLogger(context, installTime, mainThreadId);
            // The current default handler is read before it is replaced, so the new
            // ChainedExceptionHandler receives it.
            Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(new ChainedExceptionHandler(defaultHandler));
            ActCheckInBinding binding = sdk.notificationBinding;
            DispatchRunnable task = new DispatchRunnable(binding, 1);
            ((HelpshiftExecutors) binding.extra).postWithPriority(task);
        }

        // Set before the install message is written, so that message is logged under the state
        // chosen above.
        AppLogger.state = loggingState;
        StringBuilder message = new StringBuilder();
        message.append("Install called: Domain : ");
        message.append(domainHost);
        message.append(", Config: ");
        message.append(this.configSummary);
        message.append(" SDK X Version: ");
        message.append("10.4.0");
        AppLogger.log((String) null, "Helpshift", message.toString());

        ActCheckInBinding notifications = sdk.notificationBinding;
        String packageName = context.getPackageName();
        // Each notification option is written only when it is present with a usable type; absent
        // options leave the stored value untouched.
        Object value = options.get("notificationChannelId");
        if (value instanceof String) {
            ((Builder) notifications.tertiary).putString("notificationChannelId", (String) value);
        }

        value = options.get("notificationSoundId");
        // An Integer is stored directly as a resource id. A String is looked up by name among the
        // app package's raw resources, and getIdentifier returns 0 for an unknown name, so 0 is
        // stored in that case. The icon options below follow the same rule using drawable
        // resources.
        if (value instanceof Integer) {
            ((Builder) notifications.tertiary).putInt(((Integer) value).intValue(), "notificationSoundId");
        } else if (value instanceof String) {
            int identifier = context.getResources().getIdentifier((String) value, "raw", packageName);
            ((Builder) notifications.tertiary).putInt(identifier, "notificationSoundId");
        }

        value = options.get("notificationIcon");
        if (value instanceof Integer) {
            ((Builder) notifications.tertiary).putInt(((Integer) value).intValue(), "notificationIcon");
        } else if (value instanceof String) {
            int identifier = context.getResources().getIdentifier((String) value, "drawable", packageName);
            ((Builder) notifications.tertiary).putInt(identifier, "notificationIcon");
        }

        value = options.get("notificationLargeIcon");
        if (value instanceof Integer) {
            ((Builder) notifications.tertiary).putInt(((Integer) value).intValue(), "notificationLargeIcon");
        } else if (value instanceof String) {
            int identifier = context.getResources().getIdentifier((String) value, "drawable", packageName);
            ((Builder) notifications.tertiary).putInt(identifier, "notificationLargeIcon");
        }

        SegmentsBuilder deviceInfo = sdk.deviceInfo;
        HashMap commonParams = (HashMap) deviceInfo.commonParams;
        Builder appInfo = (Builder) deviceInfo.appInfo;
        // Parameters shared by requests: v is the SDK version, dm the device model, av the app
        // version and os the Android release.
        commonParams.put("v", "10.4.0");
        commonParams.put("dm", Build.MODEL);
        commonParams.put("av", appInfo.getAppVersion());
        commonParams.put("os", Build.VERSION.RELEASE);
        value = options.get("sdkType");
        String sdkType;
        // s falls back to androidx when sdkType is absent, not a String, or empty; pv and rv below
        // are simply omitted in those cases.
        if (value instanceof String && GeoUtils.isNotEmpty(sdkType = (String) value)) {
            commonParams.put("s", sdkType);
        } else {
            commonParams.put("s", "androidx");
        }

        value = options.get("pluginVersion");
        if (value instanceof String) {
            String pluginVersion = (String) value;
            if (GeoUtils.isNotEmpty(pluginVersion)) {
                commonParams.put("pv", pluginVersion);
            }
        }

        value = options.get("runtimeVersion");
        if (value instanceof String) {
            String runtimeVersion = (String) value;
            if (GeoUtils.isNotEmpty(runtimeVersion)) {
                commonParams.put("rv", runtimeVersion);
            }
        }

        HashMap allParams = (HashMap) deviceInfo.allParams;
        // allParams starts as a copy of the common parameters. It adds rs, the os.version property
        // joined to the build fingerprint by a colon, and adds cc only when a country code is
        // known.
        allParams.putAll(commonParams);
        allParams.put("rs", System.getProperty("os.version") + ":" + Build.FINGERPRINT);
        // Without a TelephonyManager the country code is empty, and an empty SIM country code is
        // not stored.
        TelephonyManager telephonyManager = (TelephonyManager) ((Context) appInfo.source).getSystemService("phone");
        String countryCode;
        if (telephonyManager == null) {
            countryCode = "";
        } else {
            countryCode = telephonyManager.getSimCountryIso();
        }

        if (GeoUtils.isNotEmpty(countryCode)) {
            allParams.put("cc", countryCode);
        }

        Builder store = sdk.store;
        Object inAppNotification = options.get("enableInAppNotification");
        boolean inAppNotificationEnabled;
        if (inAppNotification instanceof Boolean) {
            inAppNotificationEnabled = ((Boolean) inAppNotification).booleanValue();
        } else {
            inAppNotificationEnabled = true;
        }

        SharedPreferences.Editor editor = ((SharedPreferences) ((ByteValueBuilderC) store.source).delegate).edit();
        editor.putBoolean("enable_inapp_notificaiton", inAppNotificationEnabled);
        // A failed commit is retried once; the result of the retry is not checked.
        if (!editor.commit()) {
            editor.commit();
        }

        Builder orientationStore = sdk.store;
        Object orientation = options.get("screenOrientation");
        int screenOrientation;
        if (orientation instanceof Integer) {
            screenOrientation = ((Integer) orientation).intValue();
        } else {
            screenOrientation = -1;
        }

        orientationStore.putInt(screenOrientation, "screenOrientation");
        // The eviction manager is created on the first install that finds none and is reused
        // afterwards, bound to the app's cache directory.
        if (sdk.cacheEvictionManager == null) {
            String cacheDir = sdk.context.getCacheDir().getAbsolutePath();
            sdk.cacheEvictionManager = new RecordBuilder(2, sdk.store, cacheDir);
        }

        // Help center cache files are checked at most once a week; files older than 30 days are deleted.
        RecordBuilder evictionManager = sdk.cacheEvictionManager;
        long now = System.currentTimeMillis();
        Builder evictionStore = (Builder) evictionManager.store;
        long lastEviction = ((ByteValueBuilderC) evictionStore.source).getLongPref("last_helpcenter_cache_eviction_time");
        // A stored time of 0 means no eviction has been recorded yet: this run only records now
        // and deletes nothing.
        if (lastEviction == 0L) {
            SharedPreferences.Editor evictionEditor = ((SharedPreferences) ((ByteValueBuilderC) evictionStore.source).delegate).edit();
            evictionEditor.putLong("last_helpcenter_cache_eviction_time", now);
            if (!evictionEditor.commit()) {
                evictionEditor.commit();
            }
        } else if (now - lastEviction >= 604800000L) {
            // Reached once 604800000 ms, seven days, have passed. The new time is saved before
            // scanning, so files that fail to delete wait for the next weekly pass.
            SharedPreferences.Editor evictionEditor = ((SharedPreferences) ((ByteValueBuilderC) evictionStore.source).delegate).edit();
            evictionEditor.putLong("last_helpcenter_cache_eviction_time", now);
            if (!evictionEditor.commit()) {
                evictionEditor.commit();
            }

            StringBuilder path = new StringBuilder();
            path.append((String) evictionManager.cacheDirPath);
            String separator = File.separator;
            path.append(separator);
            path.append("helpshift");
            path.append(separator);
            path.append("resource_cache");
            path.append(separator);
            path.append("helpcenter");
            // listFiles returns null when the directory is missing or unreadable, which skips the
            // scan; only direct entries are examined.
            File[] files = (new File(path.toString())).listFiles();
            if (files != null && files.length != 0) {
                for (File file : files) {
                    long lastModified = file.lastModified();
                    // 2592000000 ms is 30 days, so a file last changed 31 days ago is deleted. A
                    // lastModified of 0 means the time is unknown, and such a file is kept. A
                    // failed delete is only logged.
                    if (lastModified != 0L && now - lastModified > 2592000000L && !file.delete()) {
                        AppLogger.log((String) null, "HCCacheEvctnMngr", "Failed to delete file : " + file.getPath());
                    }
                }
            }
        }

        // Runs last, after every preference above has been written.
        sdk.installCallback.onInstalled();
    }
}

/*
 * Runs one of several unrelated background jobs as a Callable, chosen by the integer type fixed at
 * construction and applied to the object held in target. call() switches on type and casts target
 * to what that job needs. Type 6 delegates to checkBillingSupport. That method probes a billing
 * service for supported API levels, stores feature flags and a connection state on the shared
 * client under its lock, then logs and delivers an outcome. The other branches build a config
 * controller once, flush a scheduler, queue events, run a job, write settings to a file, or wrap a
 * held value.
 */
package unnamed;

import android.content.Context;
import android.os.Binder;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.RemoteException;
import android.text.TextUtils;

import com.clevertap.android.sdk.CleverTapAPI.LogLevel;
import com.clevertap.android.sdk.CleverTapInstanceConfig;
import com.google.android.gms.internal.measurement.zzr;
import com.google.android.gms.internal.play_billing.zzan;
import com.google.android.gms.internal.play_billing.zze;
import com.google.android.gms.internal.play_billing.zzke;
import com.google.android.gms.internal.play_billing.zzki;
import com.google.android.gms.internal.play_billing.zzlo;
import com.google.android.gms.internal.play_billing.zzlq;
import com.google.android.gms.measurement.internal.zzbh;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * The type passed in must match the class of target, because each branch of call() casts target
 * without checking and a mismatch ends in ClassCastException.
 */
public final class BackgroundTask implements Callable {
    public final int type;
    public Object target;

    /**
     * Type 7 leaves target null, so a RemoteValueHolder must be assigned to it before call() runs.
     */
    public BackgroundTask() {
        this.type = 7;
    }

    public BackgroundTask(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Only the binder is kept; event and name are not stored, and type 8 reaches the default
     * branch of call().
     */
    public BackgroundTask(MeasurementBinder binder, zzbh event, String name) {
        this.type = 8;
        this.target = binder;
    }

    /**
     * Returns null on every path. It delivers no outcome when the client is in state 3 at either
     * check. Otherwise it ends in state 2 and a success outcome, or in state 0 and an error
     * outcome.
     */
    private final Object checkBillingSupport() {
        BillingServiceConnection connection = (BillingServiceConnection) this.target;
        int previousState;
        // previousState is taken under the lock before any service call. It later picks the
        // logging path: a value of 1 gives reconnecting 0, and any other value gives 1.
        synchronized (connection.client.lock) {
            if (connection.client.connectionState == 3) {
                return null;
            }
            previousState = connection.client.connectionState;
        }
        Bundle bundle;
        if (!TextUtils.isEmpty(null)) {
            bundle = new Bundle();
            bundle.putString("accountName", null);
            BillingClientCore bundleClient = connection.client;
            zze.zzc(bundle, bundleClient.versionInfo, bundleClient.extraInfo);
        } else {
            bundle = null;
        }
        int responseCode;
        int errorCode;
        int reconnecting;
        String errorDetail;
        try {
            zzan service;
            // The service reference is read under the lock but used outside it, so the probes
            // below do not hold the lock while calling the service.
            synchronized (connection.client.lock) {
                service = connection.client.service;
            }
            // With no bound service the state is reset to 0 and error code 119 is recorded. The
            // specific serviceMissing outcome is delivered instead of the general error.
            if (service == null) {
                connection.client.setState(0);
                BillingClientCore missingClient = connection.client;
                BillingOutcome missingOutcome = BillingOutcomes.serviceMissing;
                missingClient.recordError(119, 6, missingOutcome);
                connection.deliverResult(missingOutcome);
                return null;
            }
            String packageName = connection.client.context.getPackageName();
            responseCode = 3;
            // probe from the newest API level down to 3; 0 when subscriptions are unsupported
            int subsLevel = 23;
            while (true) {
                if (subsLevel < 3) {
                    subsLevel = 0;
                    break;
                }
                if (bundle == null) {
                    responseCode = service.zzy(subsLevel, packageName, "subs");
                } else {
                    responseCode = service.zzc(subsLevel, packageName, "subs", bundle);
                }
                if (responseCode == 0) {
                    zze.zzk("BillingClient", "highestLevelSupportedForSubs: " + subsLevel);
                    break;
                }
                subsLevel--;
            }
            BillingClientCore subsClient = connection.client;
            // Example: if the service first answers 0 at level 17, both flags are true. If no
            // level from 23 down to 3 answers 0, subsLevel is 0 and both are false.
            subsClient.subscriptionsUpdateSupported = subsLevel >= 5;
            subsClient.subscriptionsSupported = subsLevel >= 3;
            // errorCode is only reported if the overall probe fails; 9 marks missing subscription
            // support.
            if (subsLevel < 3) {
                zze.zzk("BillingClient", "In-app billing API does not support subscription on this device.");
                errorCode = 9;
            } else {
                errorCode = 1;
            }
            // The in-app probe writes highestInAppLevel only on a hit. If no level answers 0, the
            // client keeps its earlier value and responseCode keeps the last non-zero answer.
            for (int level = 23; level >= 3; level--) {
                if (bundle == null) {
                    responseCode = service.zzy(level, packageName, "inapp");
                } else {
                    responseCode = service.zzc(level, packageName, "inapp", bundle);
                }
                if (responseCode == 0) {
                    connection.client.highestInAppLevel = level;
                    zze.zzk("BillingClient", "mHighestLevelSupportedForInApp: " + level);
                    break;
                }
            }
            BillingClientCore inAppClient = connection.client;
            int inAppLevel = inAppClient.highestInAppLevel;
            // Each flag is true when the in-app level reaches that version. For example, level 20
            // sets level20Supported and every lower flag, and leaves 21 to 23 false.
            inAppClient.level23Supported = inAppLevel >= 23;
            inAppClient.level22Supported = inAppLevel >= 22;
            inAppClient.level21Supported = inAppLevel >= 21;
            inAppClient.level20Supported = inAppLevel >= 20;
            inAppClient.level19Supported = inAppLevel >= 19;
            inAppClient.level18Supported = inAppLevel >= 18;
            inAppClient.level17Supported = inAppLevel >= 17;
            inAppClient.level16Supported = inAppLevel >= 16;
            inAppClient.level15Supported = inAppLevel >= 15;
            inAppClient.level14Supported = inAppLevel >= 14;
            inAppClient.level12Supported = inAppLevel >= 12;
            inAppClient.level9Supported = inAppLevel >= 9;
            inAppClient.level8Supported = inAppLevel >= 8;
            inAppClient.level6Supported = inAppLevel >= 6;
            // Code 36 replaces 9 or 1 when the in-app level is below 3.
            if (inAppLevel < 3) {
                zze.zzl("BillingClient", "In-app billing API version 3 is not supported on this device.");
                errorCode = 36;
            }
            // responseCode holds the last in-app probe answer, so success here depends on the
            // in-app loop, not on the subscription result.
            if (responseCode == 0) {
                ConnectionListener listener;
                // State is checked again under the lock because it may have become 3 while the
                // probes ran unlocked. The state change to 2 and the listener read happen inside
                // that same lock.
                synchronized (connection.client.lock) {
                    if (connection.client.connectionState == 3) {
                        return null;
                    }
                    reconnecting = previousState == 1 ? 0 : 1;
                    connection.client.setState(2);
                    listener = connection.client.connectionListener;
                }
                if (listener != null) {
                    // The listener is invoked outside the lock, with the level-21 flag.
                    listener.onReady(connection.client.level21Supported);
                }
            } else {
                reconnecting = previousState == 1 ? 0 : 1;
                connection.client.setState(0);
            }
            errorDetail = null;
        } catch (Exception e) {
            reconnecting = previousState == 1 ? 0 : 1;
            zze.zzm("BillingClient", "Exception while checking if billing is supported; try to reconnect", e);
            if (e instanceof DeadObjectException) {
                errorCode = 101;
            } else if (e instanceof RemoteException) {
                errorCode = 100;
            } else if (e instanceof SecurityException) {
                errorCode = 102;
            } else {
                errorCode = 42;
            }
            errorDetail = errorCode == 42 ? ErrorDetails.describe(e) : null;
            connection.client.setState(0);
            responseCode = 6;
        }
        // Logging errors are caught and only logged, so the outcome is still delivered.
        if (responseCode == 0) {
            try {
                // When previousState was 1 the client's recordSuccess is used. Otherwise an entry
                // with response 0 is built and passed straight to the logger.
                if (1 != reconnecting) {
                    connection.client.recordSuccess(6);
                } else {
                    BillingLogger logger = connection.client.logger;
                    zzlo logEntry = zzlq.zzc();
                    zzke details = zzki.zzc();
                    details.zzn(0);
                    logEntry.zza(details);
                    logger.log((zzlq) logEntry.zzf());
                }
            } catch (Throwable th) {
                zze.zzm("BillingClient", "Unable to log.", th);
            }
            connection.deliverResult(BillingOutcomes.success);
        } else {
            BillingOutcome outcome = BillingOutcomes.error;
            try {
                // Same split as the success path. The direct entry carries the outcome's response
                // code and message, the errorCode, and the detail when present.
                if (1 != reconnecting) {
                    connection.client.recordErrorDetail(errorCode, 6, outcome, errorDetail);
                } else {
                    zzke details = zzki.zzc();
                    details.zzn(outcome.responseCode);
                    details.zzm(outcome.debugMessage);
                    details.zzo(errorCode);
                    if (errorDetail != null) {
                        details.zza(errorDetail);
                    }
                    BillingLogger logger = connection.client.logger;
                    zzlo logEntry = zzlq.zzc();
                    logEntry.zzm((zzki) details.zzf());
                    logger.log((zzlq) logEntry.zzf());
                }
            } catch (Throwable th2) {
                zze.zzm("BillingClient", "Unable to log.", th2);
            }
            // Every failure delivers the general error outcome, whatever errorCode was recorded.
            connection.deliverResult(BillingOutcomes.error);
        }
        return null;
    }

    @Override
    public final Object call() throws IOException {
        // Each branch casts target to the class that job expects.
        switch (this.type) {
            case 0:
                SdkCoreState state = (SdkCoreState) this.target;
                Object lock;
                lock = ((ApiCallback2) state.lnrSpeedingCountAndPhoneUsageCount).lock;
                // The controller is created at most once, under the callback's lock. With no id
                // only the logger is touched and cardLayout stays null, so a later call can create
                // it.
                synchronized (lock) {
                    if (((ConfigController) state.cardLayout) == null) {
                        if (((ProgressListener) state.txtSpeedingCount).getId() == null) {
                            ((CleverTapInstanceConfig) state.txtPhoneUsageCount).getLogger().getClass();
                            LogLevel.INFO.intValue();
                        } else {
                            CleverTapInstanceConfig config = (CleverTapInstanceConfig) state.txtPhoneUsageCount;
                            String id = ((ProgressListener) state.txtSpeedingCount).getId();
                            ConfigStore configStore = ((ByteOptionalBuilder) state.driveScoreProgress).build((Context) state.txtRider);
                            ApiCallback2 callback = (ApiCallback2) state.lnrSpeedingCountAndPhoneUsageCount;
                            LayoutBinding layoutBinding = (LayoutBinding) state.txtEndLocation;
                            boolean enabled = SdkFlags.enabled;
                            ConfigController controller = new ConfigController();
                            controller.lock = new Object();
                            controller.id = id;
                            controller.store = configStore;
                            controller.loadedState = configStore.load(id);
                            controller.enabled = enabled;
                            controller.callback = callback;
                            controller.layoutBinding = layoutBinding;
                            controller.config = config;
                            state.cardLayout = controller;
                        }
                    }
                }
                return null;
            case 1:
                FlushScheduler scheduler = (FlushScheduler) this.target;
                // The flush runs only when a task is pending. attempts is zeroed after reset only
                // when needsReset reports true.
                synchronized (scheduler) {
                    FlushScheduler current = (FlushScheduler) this.target;
                    if (current.pendingTask != null) {
                        current.flush();
                        if (((FlushScheduler) this.target).needsReset()) {
                            ((FlushScheduler) this.target).reset();
                            ((FlushScheduler) this.target).attempts = 0;
                        }
                    }
                }
                return null;
            case 2:
                CleverTapHelper helper = (CleverTapHelper) this.target;
                // A failure while queuing daily events is swallowed after a debug log, and null is
                // returned either way.
                try {
                    helper.config.c().getClass();
                    AppSupportUtils.logDebugChunked("Queuing daily events");
                    helper.queueEvents(null, false);
                } catch (Throwable t) {
                    helper.config.c().getClass();
                    AppSupportUtils.logDebugSwitch();
                }
                return null;
            case 3:
                CheerSheetBinding checkSheetBinding = (CheerSheetBinding) this.target;
                checkSheetBinding.bind((String) checkSheetBinding.text);
                return null;
            case 4:
                BackgroundJob job = (BackgroundJob) this.target;
                // invoked is set before the work starts. On a throwable, cancelled is set, the
                // null result is posted in finally and the throwable is rethrown, so postResult
                // runs once on either path.
                job.invoked.set(true);
                try {
                    // Priority 10 is the Android background thread priority.
                    android.os.Process.setThreadPriority(10);
                    job.doInBackground();
                    Binder.flushPendingCommands();
                } catch (Throwable e) {
                    try {
                        job.cancelled.set(true);
                        throw e;
                    } finally {
                        job.postResult(null);
                    }
                }
                job.postResult(null);
                return null;
            case 5:
                ItemHeaderMyTripBinding itemHeaderMyTripBinding = (ItemHeaderMyTripBinding) this.target;
                try {
                    // Settings are copied and fetch_min_interval_seconds is dropped, so the source
                    // map is left as is. The file prefix joins account id and guid, so account A1
                    // and guid g2 give Product_Config_A1_g2. TRUE means the write returned, and
                    // FALSE means an exception was logged.
                    Map settings = (Map) itemHeaderMyTripBinding.configValues;
                    HashMap hashMap = new HashMap(settings);
                    hashMap.remove("fetch_min_interval_seconds");
                    CallbackHandler callBackHandler = (CallbackHandler) itemHeaderMyTripBinding.callbackHandler;
                    String prefix = "Product_Config_" + ((CleverTapInstanceConfig) itemHeaderMyTripBinding.config).getAccountId() + "_" + ((String) itemHeaderMyTripBinding.guid);
                    callBackHandler.writeFile(new AppLifecycleListener(hashMap), prefix, "config_settings.json");
                    return Boolean.TRUE;
                } catch (Exception e) {
                    e.printStackTrace();
                    com.clevertap.android.sdk.Logger logger = ((CleverTapInstanceConfig) itemHeaderMyTripBinding.config).getLogger();
                    ViewFinder.describe((CleverTapInstanceConfig) itemHeaderMyTripBinding.config);
                    String message = "UpdateConfigToFile failed: " + e.getLocalizedMessage();
                    logger.getClass();
                    AppSupportUtils.logDebugChunked(message);
                    return Boolean.FALSE;
                }
            case 6:
                return checkBillingSupport();
            case 7:
                return new zzr(((RemoteValueHolder) this.target).value);
            default:
                // The default branch (type 8) makes sure the service is initialized and checks it
                // is on the worker thread. It then always throws IllegalStateException and never
                // returns a value.
                MeasurementBinder binder = (MeasurementBinder) this.target;
                binder.service.ensureInitialized();
                MeasurementStore measurementStore = binder.service.store;
                com.google.android.gms.measurement.internal.b.v(measurementStore);
                measurementStore.checkWorkerThread();
                ((ConfigProvider2) measurementStore.provider).getClass();
                throw new IllegalStateException("Unexpected call on client side");
        }
    }
}

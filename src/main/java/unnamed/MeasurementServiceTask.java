/*
 * Runs one of several measurement jobs chosen by type, and each job reads target as a different
 * class. Type 5 calls C() on the service inside a ServiceHolder. Type 6 records that the app went
 * to the background, schedules uploads and may queue a background sync. Type 7 creates,
 * initializes and stores the service's components, then prunes stale trigger URIs. Any other type
 * starts work on a new thread when the app is eligible. Callers must pair type and target
 * correctly, since a mismatch fails with ClassCastException inside run().
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.gms.measurement.internal.zzp;

/**
 * Measurement service tasks (types 5, 6, 7 and the default) moved out of ActionRunnable2: run() casts
 * target to a class that depends on type.
 */
public final class MeasurementServiceTask implements Runnable {
    public final int type;
    public Object target;

    public MeasurementServiceTask(int type) {
        this.type = type;
    }

    /**
     * target may be any object here; run() casts it according to type, so the caller must pass the
     * class that type expects.
     */
    public MeasurementServiceTask(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Always builds a type 7 task around the given service.
     */
    public MeasurementServiceTask(com.google.android.gms.measurement.internal.b measurementService, StartupParams params) {
        type = 7;
        target = measurementService;
    }

    /**
     * Always builds a type 5 task around the given holder.
     */
    public MeasurementServiceTask(ServiceHolder serviceHolder, boolean ignored) {
        type = 5;
        target = serviceHolder;
    }

    @Override
    public final void run() {
        switch (type) {
            case 5:
                ((com.google.android.gms.measurement.internal.b) ((ServiceHolder) target).service).C();

                return;

            // The tracker's worker-thread check runs before any of its state is changed.
            case 6: {
                DeferredTask deferredTask = (DeferredTask) target;
                ListBuilder builder = deferredTask.owner;
                ((ActivityTracker) builder.activityTracker).checkOnWorkerThread();
                ActivityTracker tracker = (ActivityTracker) builder.activityTracker;
                tracker.zzj().info.log("Application going to the background");
                // The background state is set in two places: in the settings' backgroundFlag and
                // in tracker.inBackground.
                tracker.getSettings().backgroundFlag.set(true);
                tracker.checkOnWorkerThread();
                tracker.inBackground = true;
                AppController appController = (AppController) tracker.appController;
                // When the config reports suppression, neither schedule call below is made. The
                // backgrounding is still logged, and the sync check below still runs.
                boolean enabled = appController.config.isSuppressed();
                if (!enabled) {
                    // SCHEDULE_BEFORE_UPLOAD only sets the order of the two calls. With it on, the
                    // task queue is scheduled to endTime before the upload is scheduled. With it
                    // off, the upload comes first. Both calls happen either way.
                    enabled = appController.config.isEnabled(null, ConfigKey.SCHEDULE_BEFORE_UPLOAD);
                    long endTime = deferredTask.endTime;
                    TaskQueue taskQueue = tracker.taskQueue;
                    if (enabled) {
                        taskQueue.schedule(endTime, false, false);
                        ((UploadScheduler) taskQueue.uploadScheduler).scheduleUpload();
                    } else {
                        UploadScheduler uploadScheduler = (UploadScheduler) taskQueue.uploadScheduler;
                        uploadScheduler.scheduleUpload();
                        taskQueue.schedule(endTime, false, false);
                    }
                }
                AppLogger logger = tracker.zzj();
                String format = "Application backgrounded at: timestamp_millis";
                Long startTime = deferredTask.startTime;
                // The debug entry logs startTime, while the queue above was scheduled with
                // endTime.
                logger.debug.logValue(format, startTime);
                MeasurementConfig measurementConfig = appController.config;
                FlagCache flagCache = ConfigKey.CLIENT_BACKGROUND_SYNC;
                // A background sync needs CLIENT_BACKGROUND_SYNC on in both the tracker's config
                // and the client holder's controller config. The holder is checked for its worker
                // thread and its initialization before its controller is read.
                if (measurementConfig.isEnabled(null, flagCache)) {
                    ClientHolder clientHolder = tracker.getClientHolder();
                    clientHolder.checkOnWorkerThread();
                    clientHolder.checkInitialized();
                    AppController clientController = (AppController) clientHolder.appController;
                    if (clientController.config.isEnabled(null, flagCache)) {
                        MeasurementClient measurementClient = MeasurementClients.getClient(clientController);
                        // A remote client must report a service version of at least 242600 before
                        // the metadata is built and a ClientRunnable of kind 2 is queued. A client
                        // that is not remote skips the version test.
                        if (!measurementClient.isRemote() || measurementClient.getEnvironment().getServiceVersion() >= 242600) {
                            MeasurementClient client = MeasurementClients.getClient(clientController);
                            zzp appMetadata = client.createAppMetadata(true);

                            client.enqueue(new ClientRunnable(client, appMetadata, 2));
                        }
                    }
                }

                return;
            }

            case 7: {
                // Each new component is initialized before it is stored in its field on the
                // service, so the steps further down only ever read components that are already
                // initialized.
                com.google.android.gms.measurement.internal.b measurementService = (com.google.android.gms.measurement.internal.b) target;
                measurementService.zzl().checkOnWorkerThread();
                measurementService.x = new BillingResultHandler(measurementService);
                AppMeasurementUploadScheduler appMeasurementUploadScheduler = new AppMeasurementUploadScheduler(measurementService);
                appMeasurementUploadScheduler.initialize();
                measurementService.c = appMeasurementUploadScheduler;
                MeasurementConfig config = measurementService.O();
                ConfigSource configSource = measurementService.a;
                // configSource goes through Checks.ensureNotNull before it is handed to the
                // config.
                Checks.ensureNotNull(configSource);
                config.configSource = configSource;
                AdvertisingIdManager advertisingIdManager = new AdvertisingIdManager(measurementService);
                advertisingIdManager.initialize();
                measurementService.v = advertisingIdManager;
                HashUtils hashUtils = new HashUtils(measurementService);
                hashUtils.initialize();
                measurementService.f = hashUtils;
                PlaybackPositionTracker playbackPositionTracker = new PlaybackPositionTracker(measurementService);
                playbackPositionTracker.initialize();
                measurementService.q = playbackPositionTracker;
                SessionComponent sessionComponent = new SessionComponent(measurementService);
                sessionComponent.initialize();
                measurementService.e = sessionComponent;
                measurementService.d = new ServiceHolder(measurementService);
                // A difference between K and L only logs an error; setup continues and z is still
                // set.
                if (!(measurementService.K == measurementService.L)) {
                    AppLogger logger = measurementService.zzj();
                    String message = "Not all upload components initialized";
                    Integer num = measurementService.K;
                    Integer num2 = measurementService.L;
                    logger.error.logValues(message, num, num2);
                }
                measurementService.z = true;
                measurementService.zzl().checkOnWorkerThread();
                AppMeasurementUploadScheduler appMeasurementUploadScheduler2 = measurementService.c;
                com.google.android.gms.measurement.internal.b.v(appMeasurementUploadScheduler2);
                appMeasurementUploadScheduler2.cleanup();
                AppMeasurementUploadScheduler scheduler = measurementService.c;
                com.google.android.gms.measurement.internal.b.v(scheduler);
                scheduler.checkOnWorkerThread();
                scheduler.checkInitialized();
                // Stale trigger URIs are pruned only when the database is available and
                // TRIGGER_URI_MAX_AGE_MS is nonzero. A value of 0 skips pruning.
                if (scheduler.isDatabaseAvailable()) {
                    FlagCache flagCache = ConfigKey.TRIGGER_URI_MAX_AGE_MS;
                    if (((Long) flagCache.get(null)).longValue() != 0L) {
                        SQLiteDatabase database = scheduler.getDatabase();
                        ((AppController) scheduler.appController).clock.getClass();
                        // Deletes rows whose timestamp_millis lies more than the max age away from
                        // now in either direction, so future-dated rows go too. Example: with a
                        // max age of 1000 and now at 50000, rows at 48000 and 52000 are deleted,
                        // while a row at 49500 stays.
                        int deleted = database.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)",
                                new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(flagCache.get(null))});
                        if (deleted > 0) {
                            AppLogger logger = scheduler.zzj();
                            Integer rowsDeleted = deleted;
                            logger.verbose.logValue("Deleted stale trigger uris. rowsDeleted", rowsDeleted);
                        }
                    }
                }
                // initTimestamp is written only while it still reads 0, so the first run stores
                // the current time and later runs keep that value.
                if (measurementService.v.initTimestamp.get() == 0L) {
                    LongPreference initTimestamp = measurementService.v.initTimestamp;
                    SwitchableHandler switchingHandler = (SwitchableHandler) measurementService.zzb();
                    switchingHandler.getClass();
                    long currentTimeMillis = System.currentTimeMillis();
                    initTimestamp.set(currentTimeMillis);
                }
                // C() runs last, after every component above has been stored.
                measurementService.C();

                return;
            }

            // The app counts as eligible only when getEligibilityStatus() returns exactly 1. Any
            // other value logs a warning and starts nothing.
            default: {
                AppController appController = (AppController) target;
                PropertyConverter propertyConverter = appController.propertyConverter;
                AppController.ensureInitialized(propertyConverter);
                propertyConverter.checkOnWorkerThread();
                boolean eligible = propertyConverter.getEligibilityStatus() == 1L;
                if (eligible) {
                    ClientHolder clientHolder = appController.clientHolder;
                    AppController.ensureActive(clientHolder);

                    // A Runnable2 of kind 3, with the client holder as its target, runs on a
                    // thread started fresh for each call, so run() returns without waiting.
                    Runnable2 runnable = new Runnable2(3);
                    runnable.target = clientHolder;
                    new Thread(runnable).start();
                } else {
                    AppLogger logger = appController.logger;
                    AppController.ensurePresent(logger);
                    logger.warn.log("registerTrigger called but app not eligible");
                }

                return;
            }
        }
    }
}

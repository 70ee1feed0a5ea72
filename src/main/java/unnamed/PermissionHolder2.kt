package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.ConnectivityManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.widget.ImageView

import androidx.activity.result.ActivityResult

import com.afollestad.materialdialogs.DialogAction
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.CrashlyticsRegistrar
import com.google.firebase.crashlytics.internal.common.DeliveryMechanism
import com.google.firebase.sessions.api.SessionSubscriber
import com.bellezo.app.activities.application.App
import com.bellezo.app.activities.baseclass.ActBase
import com.bellezo.app.adapters.AdapterBuddyTripList.ClickType
import com.bellezo.app.framework.DialogMemberShipClass
import com.bellezo.app.framework.backup.BackUpStoreClass
import com.bellezo.app.framework.commonclass.CommonRequest
import com.bellezo.app.framework.getbuddy.GetBuddyData
import com.bellezo.app.framework.otomessage.OtoMessageResponse
import com.bellezo.app.helper.googledrive.GoogleDriveHelper
import com.bellezo.app.helper.socket.SocketHelper
import com.bellezo.app.triproomdao.MyTripOtoZenDao

import velretor.com.blellibrary.clever.CleverTapConstant

import java.io.File
import java.io.FileReader
import java.io.IOException
import java.util.Calendar
import java.util.Collections
import java.util.LinkedList
import java.util.Locale
import java.util.Objects
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import kotlin.text.Charsets

/**
 * Shared callback holder: [kind] selects which behaviour runs for the [captured] object.
 */
class PermissionHolder2 : ProviderReadyHandler, fp0, Continuation<Any?, Any?>, TimestampScaler, DialogButtonCallback,
    ActivityResultListener2, e45, Runnable, ValueConsumer3 {
    val kind: Int
    val captured: Any?

    constructor(
        snapshot: SessionSnapshot,
        idGenerator: IdGenerator2,
        target: ResponseCallback2,
        error: IOException,
        flag: Boolean
    ) {
        // This constructor always uses kind 4 and keeps only target. The snapshot, id generator,
        // error and flag are not stored.
        kind = 4
        captured = target
    }

    /**
     * snapshot is not stored; only value and kind are kept.
     */
    constructor(snapshot: SessionSnapshot, value: Any?, kind: Int) {
        this.kind = kind
        captured = value
    }

    constructor(value: Any?, kind: Int) {
        this.kind = kind
        captured = value
    }

    /**
     * An item tap opens the trip notification. The three Drive Score types show an explanatory
     * dialog naming the buddy, and any other type does nothing.
     */
    fun onBuddyTripClick(position: Int, type: ClickType) {
        val fragment = (captured as BuddyTripFragment)
        val builder: StringBuilder
        if (type == ClickType.ITEM_CLICK) {
            fragment.openTripNotification(position, false, null)
            return
        } else if (type == ClickType.DRIVE_SCORE_DENIED_CLICK) {
            val dmsc = DialogMemberShipClass()
            dmsc.title = "Drive Score Access Denied"
            builder = StringBuilder()
            builder.append(fragment.buddyData.name)
            builder.append(" has not granted you access to view their Drive Score, speeding, and texting details. They can enable your access in the Give Access tab.")
            dmsc.description = builder.toString()
            dmsc.btnTitle = "Got it!"
            App.instance.showPassengerModeDialog(fragment.activity, dmsc)
        } else if (type == ClickType.DRIVE_SCORE_ERROR_CLICK) {
            val dmsc = DialogMemberShipClass()
            dmsc.title = "Drive Score Unavailable"
            builder = StringBuilder("Unable to calculate the Drive Score due to possible internet issues on the ")
            builder.append(fragment.buddyData.name)
            builder.append("'s phone.")
            dmsc.description = builder.toString()
            dmsc.btnTitle = "Got it!"
            App.instance.showPassengerModeDialog(fragment.activity, dmsc)
        } else if (type == ClickType.DRIVE_SCORE_NOT_CALCULATED) {
            val dmsc = DialogMemberShipClass()
            dmsc.title = "Drive Score Not Calculated"
            builder = StringBuilder("Speeding and phone usage data from the free period is unavailable, so ")
            builder.append(fragment.buddyData.name)
            builder.append("'s score couldn't be calculated.")
            dmsc.description = builder.toString()
            dmsc.btnTitle = "Got it!"
            App.instance.showPassengerModeDialog(fragment.activity, dmsc)
        }
    }

    /**
     * Encodes the session event record and returns it as UTF-8 bytes.
     */
    override fun apply(value: Any?): Any? {
        val loc = value as SessionEventRecord
        val encoded = SessionEventCodec.ENCODER.encode(loc)
        loc.eventType.name
        return encoded.toByteArray(Charsets.UTF_8)
    }

    /**
     * Once the provider is ready, its value becomes the target of the captured delegate.
     */
    override fun onSubscriberReady(sy: ComponentProvider) {
        val delegate = (captured as ReferenceDelegate)
        Log.isLoggable("FirebaseCrashlytics", 3)
        val resource = sy.get() as ReferenceDelegate
        delegate.delegate.set(resource)
    }

    override fun accept2(o: Any?) {
        val result = o as ActivityResult
        val fragment = (captured as EmergencyDispatchFragment)
        // Only RESULT_OK counts as added. A cancelled result overwrites any earlier true with
        // false, and the status is refreshed afterwards.
        PrefsHelper.putBoolean("is_otozen_emergency_contact_added", result.resultCode == Activity.RESULT_OK)
        AppUtils.trackSosContact(
            result.resultCode == Activity.RESULT_OK,
            CleverTapConstant.SOSCardModule.SOSContactSource.EMERGENCY_SCREEN
        )
        fragment.refreshStatus()
    }

    /**
     * Builds the Crashlytics component. The three executors are read from qualifiers held on the
     * registrar.
     */
    override fun createCrashlyticsComponent(ts: com.google.firebase.components.ComponentContainer): Any? {
        CrashlyticsRegistrar.d
        val creatorRef = (captured as CrashlyticsRegistrar)
        val startTime = System.currentTimeMillis()
        val firebaseApp = ts.get(ps1::class.java) as ps1
        val installationsApi = ts.get(InstallationIdProvider::class.java) as InstallationIdProvider
        val zsDeferred = ts.getDeferred(ReferenceDelegate::class.java)
        val sessionsSettingsDeferred = ts.getDeferred(AnalyticsBridge::class.java)
        val remoteConfigDeferred = ts.getDeferred(RemoteConfigSource::class.java)
        val crash_executor = ts.getQualified(creatorRef.a_2) as ExecutorService
        val proc_executor = ts.getQualified(creatorRef.b) as ExecutorService
        val background_executor = ts.getQualified(creatorRef.c) as ExecutorService
        firebaseApp.a()
        val context: Context = firebaseApp.a
        val packageName = context.packageName
        // A single executor built from the crash and processing executors; settings loading runs
        // on it.
        val ux_executor =
            com.google.firebase.crashlytics.internal.concurrency.a(
                crash_executor,
                proc_executor
            )
        val envProvider = CodeInputBinding(context)

        val id_manager = DataCollectionGate(firebaseApp)

        val appData =
            DeviceIdManager(context, packageName, installationsApi, id_manager)

        val installer = ReferenceDelegate(zsDeferred)

        val analyticsProxy = AnalyticsProxy(sessionsSettingsDeferred)
        val mainThreadHandler = SessionsSubscriber(id_manager, envProvider)
        val subscriberName = SessionSubscriber.Name.CRASHLYTICS
        val keyHashCallback = com.google.firebase.sessions.api.a.a(subscriberName)
        // The Crashlytics session subscriber is registered only once. If one is already set it is
        // kept, and the lock is released only on first registration.
        if (keyHashCallback.subscriber != null) {
            Objects.toString(subscriberName)
        } else {
            keyHashCallback.subscriber = mainThreadHandler
            Objects.toString(subscriberName)
            keyHashCallback.lock.release(null)
        }
        val creator = DispatchHolder(remoteConfigDeferred, 21)

        val analyticsImportHandler = AnalyticsForwarder(analyticsProxy)
        val eventForwarder = AnalyticsForwarder(analyticsProxy)

        val cstore = EventLogger(
            firebaseApp, appData,
            installer, id_manager,
            analyticsImportHandler, eventForwarder,
            envProvider, mainThreadHandler,
            creator, ux_executor
        )
        val proc = cstore.workers

        firebaseApp.a()
        val googleAppId = firebaseApp.c.b

        var mapping_file_id =
            IoUtils.getResourcesIdentifier(
                context,
                "com.google.firebase.crashlytics.mapping_file_id",
                "string"
            )
        // When the current resource name is not defined, the lookup falls back to the older one.
        // getIdentifier-style lookups return 0 for a missing resource, and mappingFileId stays
        // null when neither exists.
        if (mapping_file_id == 0) {
            mapping_file_id =
                IoUtils.getResourcesIdentifier(
                    context,
                    "com.crashlytics.android.build_id",
                    "string"
                )
        }
        val mappingFileId = if (mapping_file_id != 0) {
            context.resources.getString(mapping_file_id)
        } else {
            null
        }
        val buildIdInfoList = ArrayList<BuildIdEntry>()
        val build_ids_libs =
            IoUtils.getResourcesIdentifier(
                context,
                "com.google.firebase.crashlytics.build_ids_lib",
                "array"
            )
        val build_ids_arch =
            IoUtils.getResourcesIdentifier(
                context,
                "com.google.firebase.crashlytics.build_ids_arch",
                "array"
            )
        val build_ids_build_id =
            IoUtils.getResourcesIdentifier(
                context,
                "com.google.firebase.crashlytics.build_ids_build_id",
                "array"
            )
        // Build ID entries are collected only when all three arrays exist and have equal lengths.
        // Otherwise the list stays empty, and entry i pairs the same index from each array.
        if (build_ids_libs == 0 || build_ids_arch == 0 || build_ids_build_id == 0) {
            String.format(
                "Could not find resources: %d %d %d",
                build_ids_libs,
                build_ids_arch,
                build_ids_build_id
            )
            Log.isLoggable(
                "FirebaseCrashlytics",
                3
            )
        } else {
            val libs = context.resources.getStringArray(build_ids_libs)
            val arch = context.resources.getStringArray(build_ids_arch)
            val build_ids = context.resources.getStringArray(build_ids_build_id)
            if (libs.size != build_ids.size || arch.size != build_ids.size) {
                String.format(
                    "Lengths did not match: %d %d %d",
                    libs.size,
                    arch.size,
                    build_ids.size
                )
                Log.isLoggable(
                    "FirebaseCrashlytics",
                    3
                )
            } else {
                for (i in build_ids.indices) {
                    buildIdInfoList.add(
                        BuildIdEntry(
                            libs[i],
                            arch[i],
                            build_ids[i]
                        )
                    )
                }
            }
        }

        Log.isLoggable(
            "FirebaseCrashlytics",
            3
        )
        for (buildIdInfo in buildIdInfoList) {
            buildIdInfo.libraryName
            Log.isLoggable(
                "FirebaseCrashlytics",
                3
            )
        }

        val platformProvider = CallbackHandler(context)
        var result: CrashlyticsHandle? = null
        run setup@{
            val packageVersionCode: String
            val appVersionName: String
            val info: AppDataInfo
            try {
                val packageName2 = context.packageName
                val installerPackageName = appData.installerPackageName()
                val packageInfo =
                    context.packageManager.getPackageInfo(packageName2, 0)
                // From API 28 onward, longVersionCode also carries the major version code in its
                // upper bits. Older releases only have the int versionCode.
                packageVersionCode =
                    if (Build.VERSION.SDK_INT >= 28) {
                        packageInfo.longVersionCode.toString()
                    } else {
                        packageInfo.versionCode.toString()
                    }
                appVersionName =
                    packageInfo.versionName ?: "0.0"

                info = AppDataInfo(
                    googleAppId,
                    mappingFileId,
                    buildIdInfoList,
                    installerPackageName,
                    packageName2,
                    packageVersionCode,
                    appVersionName,
                    platformProvider,
                    3
                )
            } catch (e: PackageManager.NameNotFoundException) {
                // If the app's own package is not found, setup is abandoned and the method returns
                // null.
                return@setup
            }
            Log.isLoggable(
                "FirebaseCrashlytics",
                2
            )

            SystemClockSource(17)
            val installerPackageName2 = appData.installerPackageName()
            val statusCallback = AppUtilities(26)
            val provider = CallbackHolder3(statusCallback, 25)
            val delDelay =
                SettingsCache(envProvider)
            val locale = Locale.US
            val cacheUpdateUrl =
                StringUtils2.concat(
                    "https://firebase-settings.crashlytics.com/spi/v2/platforms/android/gmp/",
                    googleAppId, "/settings"
                )

            val builder = SettingsRequestCall()
            if (cacheUpdateUrl == null) {
                throw IllegalArgumentException("url must not be null.")
            }
            builder.url = cacheUpdateUrl
            val model = StringUtils.join(
                Build.MANUFACTURER.replace(
                    DeviceIdManager.SANITIZE_REGEX.toRegex(),
                    ""
                ), "/", Build.MODEL.replace(DeviceIdManager.SANITIZE_REGEX.toRegex(), "")
            )
            val buildVersion =
                Build.VERSION.INCREMENTAL.replace(DeviceIdManager.SANITIZE_REGEX.toRegex(), "")
            val versionDPI =
                Build.VERSION.RELEASE.replace(DeviceIdManager.SANITIZE_REGEX.toRegex(), "")
            var mapping_file_id2 =
                IoUtils.getResourcesIdentifier(
                    context,
                    "com.google.firebase.crashlytics.mapping_file_id",
                    "string"
                )
            if (mapping_file_id2 == 0) {
                mapping_file_id2 =
                    IoUtils.getResourcesIdentifier(
                        context,
                        "com.crashlytics.android.build_id",
                        "string"
                    )
            }
            val mappingFileId2 = if (mapping_file_id2 != 0) {
                context.resources.getString(mapping_file_id2)
            } else {
                null
            }
            // Input for the settings hash. Null values are dropped, dashes are removed, and the
            // rest is lower-cased in Locale.US. The parts are sorted and joined, so the hash does
            // not depend on their order. Example: "B-2" and "1:ab-c" give "1:abc" + "b2" =
            // "1:abcb2".
            val sortedImportedKeyHashes = arrayOf<String?>(
                mappingFileId2, googleAppId, appVersionName, packageVersionCode
            )

            val sorted = ArrayList<String>()

            for (input in sortedImportedKeyHashes) {
                if (input != null) {
                    sorted.add(input.replace("-", "").lowercase(Locale.US))
                }
            }

            Collections.sort(sorted)
            val sb = StringBuilder()

            for (s in sorted) {
                sb.append(s)
            }
            val sortedImportedKeyHashesExpanded = sb.toString()
            // If every input was null the hash is null, not the hash of an empty string.
            val hash = if (sortedImportedKeyHashesExpanded.length > 0) {
                IoUtils.hashString(sortedImportedKeyHashesExpanded)
            } else {
                null
            }

            val rv = DeliveryMechanism.determineFrom(installerPackageName2)
                .id
            val settingsQuery =
                SettingsQuery(
                    googleAppId, model, buildVersion, versionDPI, appData, hash, appVersionName,
                    packageVersionCode, rv
                )
            val settingsController =
                com.google.firebase.crashlytics.internal.settings.a(
                    context,
                    settingsQuery,
                    statusCallback,
                    provider,
                    delDelay,
                    builder, id_manager
                )
            // The settings load runs on the combined executor, and its failures are handled on the
            // background executor.
            settingsController.c(ux_executor)
                .addOnFailureListener(
                    background_executor,
                    DismissAction(21)
                )
            val messageHandler = cstore.fileStore
            val gservices_applicationContext = cstore.context
            // The build ID is required unless a "com.crashlytics.RequireBuildId" resource turns it off.
            val requireBuildId: Boolean
            if (gservices_applicationContext != null) {
                val appResources = gservices_applicationContext.resources
                if (appResources != null) {
                    val boolId = IoUtils.getResourcesIdentifier(
                        gservices_applicationContext,
                        "com.crashlytics.RequireBuildId",
                        "bool"
                    )
                    if (boolId > 0) {
                        requireBuildId = appResources.getBoolean(boolId)
                    } else {
                        val stringId = IoUtils.getResourcesIdentifier(
                            gservices_applicationContext,
                            "com.crashlytics.RequireBuildId",
                            "string"
                        )
                        // The string form counts as true only when it equals "true", ignoring
                        // case. Any other text turns the requirement off. When neither resource
                        // exists, the build ID stays required.
                        requireBuildId = if (stringId > 0) {
                            java.lang.Boolean.parseBoolean(gservices_applicationContext.getString(stringId))
                        } else {
                            true
                        }
                    }
                } else {
                    requireBuildId = true
                }
            } else {
                requireBuildId = true
            }
            if (!requireBuildId) {
                Log.isLoggable(
                    "FirebaseCrashlytics",
                    2
                )
            } else if (TextUtils.isEmpty(info.buildId as String?)) {
                throw IllegalStateException("The Crashlytics build ID is missing. This occurs when the Crashlytics Gradle plugin is missing from your app's build configuration. Please review the Firebase Crashlytics onboarding instructions at https://firebase.google.com/docs/crashlytics/get-started?platform=android#add-plugin")
            }

            val approvedTransport =
                SessionIdSource().sessionId

            run init@{
                val isManualCrash: Boolean
                try {
                    // Both markers must exist before the controller is built, because it is given
                    // crashMarker and the init check reads initializationMarker.
                    cstore.crashMarker = Builder("crash_marker", messageHandler, false, 15)
                    cstore.initializationMarker = Builder("initialization_marker", messageHandler, false, 15)
                    val userMetadata = UserMetadataStore(approvedTransport, messageHandler, proc)
                    val closeOnClickListener0 = CallbackHandler(messageHandler)
                    val trimmingStrategy = ListBuilder(arrayOf<TrimmingStrategy>(CrashlyticsStackTrimmer()))

                    val listener = cstore.remoteConfigHolder
                    val rolloutsStateSubscriptionsHandler =
                        RolloutsStateUpdater(userMetadata)
                    val onDeferredAvailableCallback =
                        DeferredCallback(rolloutsStateSubscriptionsHandler, 20)
                    (listener.deferred as DoubleCheckProvider).addListener(onDeferredAvailableCallback)

                    val onDemandDynamicFeatureHandler =
                        CheerSheetBinding.create(
                            cstore.context,
                            cstore.idManager,
                            cstore.fileStore,
                            info,
                            closeOnClickListener0,
                            userMetadata,
                            trimmingStrategy,
                            settingsController,
                            cstore.onDemandCounter,
                            cstore.sessionsSubscriber,
                            cstore.workers
                        )
                    cstore.controller =
                        com.google.firebase.crashlytics.internal.common.a(
                            cstore.context,
                            cstore.idManager,
                            cstore.dataCollectionGate,
                            cstore.fileStore,
                            cstore.crashMarker,
                            info,
                            userMetadata,
                            closeOnClickListener0,
                            onDemandDynamicFeatureHandler,
                            cstore.nativeComponent,
                            cstore.analyticsForwarder,
                            cstore.sessionsSubscriber,
                            cstore.workers
                        )

                    val crashStateManager =
                        cstore.initializationMarker
                    val previousSessionId =
                        crashStateManager.context as String
                    val file: File =
                        (crashStateManager.payload as CodeInputBinding)
                            .rootDir as File
                    val markerFile =
                        File(file, previousSessionId)
                    // This is true only when the initialization marker file already exists under
                    // the store's root directory. It chooses between the blocking start-up path
                    // and the background one below.
                    isManualCrash = markerFile.exists()
                    // Waits at most 3 seconds for the core task. Its Boolean result is discarded,
                    // and any exception, including a timeout, is swallowed so that start-up is
                    // never blocked for longer.
                    val future = proc.a.executor.submit(CoreTask(cstore, 5))
                    try {
                        val loaded = future.get(3L, TimeUnit.SECONDS) as Boolean?
                        java.lang.Boolean.TRUE == loaded
                    } catch (e: Exception) {
                    }

                    val worker =
                        cstore.controller
                    // The existing default handler is read before it is replaced, so the new
                    // handler is built with the previous one.
                    val exceptionHandler = Thread.getDefaultUncaughtExceptionHandler()

                    worker.e.a.submit(CrashlyticsUserIdTask(18, worker, approvedTransport))
                    val callback = CrashHandlerCallback(worker, 22)
                    val concurrency =
                        worker.j
                    val exceptionHandler0 =
                        UncaughtCrashHandler(callback, settingsController, exceptionHandler, concurrency)
                    worker.n = exceptionHandler0
                    Thread.setDefaultUncaughtExceptionHandler(
                        exceptionHandler0
                    )
                } catch (e: Exception) {
                    cstore.controller = null
                    return@init
                }
                val commonWorker = proc.a
                try {
                    // When the marker exists and the network looks usable, initialisation runs on
                    // the worker and this thread waits up to 3 seconds for it. In every other case
                    // it is queued without waiting, at the end of this block.
                    if (isManualCrash) {
                        var networkReady = true
                        // A result of 0 means the permission is granted. Without the permission
                        // the network is assumed to be ready, so the blocking path is taken.
                        if (gservices_applicationContext.checkCallingOrSelfPermission(
                                "android.permission.ACCESS_NETWORK_STATE"
                            ) == 0
                        ) {
                            val activeNetwork =
                                (gservices_applicationContext.getSystemService("connectivity") as ConnectivityManager)
                                    .activeNetworkInfo
                            // If there is no active network, or it is neither connected nor
                            // connecting, the wait is skipped and start-up goes to the background
                            // path.
                            if (activeNetwork == null || !activeNetwork.isConnectedOrConnecting) {
                                networkReady = false
                            }
                        }
                        if (networkReady) {
                            Log.isLoggable(
                                "FirebaseCrashlytics",
                                3
                            )
                            val suspendAppSyncThread: Future<*> =
                                commonWorker.executor.submit(InitTask(cstore, settingsController, 1))
                            Log.isLoggable(
                                "FirebaseCrashlytics",
                                3
                            )
                            try {
                                suspendAppSyncThread.get(3L, TimeUnit.SECONDS)
                            } catch (e: InterruptedException) {
                                // Puts back the interrupt flag that get() cleared, so callers can
                                // still see it. Execution errors and timeouts are dropped so that
                                // start-up goes on.
                                Thread.currentThread().interrupt()
                            } catch (e: ExecutionException) {
                            } catch (e: TimeoutException) {
                            }
                            // Leaves here so the same InitTask is not submitted a second time
                            // below.
                            return@init
                        }
                    }
                } catch (e: Exception) {
                    cstore.controller = null
                    return@init
                }
                Log.isLoggable(
                    "FirebaseCrashlytics",
                    3
                )
                // Fire-and-forget: start-up does not wait for this initialisation to finish.
                commonWorker.submit(InitTask(cstore, settingsController, 0))
            }
            // This is reached both after full initialisation and after the init block bails out.
            // The method returns null only when the app's own package info cannot be found.
            result = CrashlyticsHandle(cstore)
        }

        if (System.currentTimeMillis() - startTime > 16L) {
            Log.isLoggable(
                "FirebaseCrashlytics",
                3
            )
        }

        return result
    }

    /**
     * Converts a time in microseconds to sample units, then clamps it to the last valid unit. The
     * multiplication happens before the division so precision is kept, so l * unitsPerSecond must
     * fit in a Long. Example: with 48000 units per second, 250000 µs gives 12000, and a value past
     * the end becomes totalUnits - 1.
     */
    override fun scaleTimestamp(l: Long): Long {
        val timetsume = captured as SampleClock

        return DeviceSdkInfo.clamp(
            l * timetsume.unitsPerSecond / 1000000L,
            0L,
            timetsume.totalUnits - 1L
        )
    }

    /**
     * Every kind not listed falls to the metadata branch, so captured must then be a Metadata.
     */
    override fun invoke(value: Any?) {

        when (kind) {
            4 -> {
                (value as PlaybackMetricsCollector).loadErrorType =
                    (captured as ResponseCallback2).dataType
            }

            5 -> {
                (value as PlaybackMetricsCollector).pendingError =
                    captured as PlaybackException
            }

            6 -> {
                (value as PlaybackMetricsCollector).let {
                    // The counters add to the collector's running totals rather than replacing
                    // them.
                    it.droppedCount += (captured as BufferCounters).dropped
                    it.renderedCount += (captured as BufferCounters).rendered
                }
            }

            16 -> {
                (value as PlayerListener).onMediaInfoChanged((captured as q73))
            }

            17 -> {
                (value as PlayerListener).onAttributesChanged((captured as PlaybackAttributes))

            }

            18 -> {
                (value as PlayerListener).onParametersChanged((captured as l35))
            }

            19 -> {
                (value as PlayerListener).onCuesChanged((captured as ez0))
            }

            20 -> {
                (value as PlayerListener).onMediaInfoChanged(
                    (captured as SurfaceCallbackAdapter).owner.mediaInfo
                )
            }

            else -> {
                (value as PlayerListener).onMetadata((captured as Metadata))

            }
        }

    }

    /**
     * Kinds 10 to 13 act on the buddy shown by the listener's fragment, and 23 and 25 on their own
     * fragments. Every other kind is treated as the delete-account flow.
     */
    override fun onDialogAction(dialog: com.afollestad.materialdialogs.MaterialDialog, action: DialogAction) {
        when (kind) {
            10 -> {
                (captured as BuddyActionListener).fragment.apply {
                    if (canProceed()) {
                        // Battery alerts go either through the API or as a chat message over the
                        // socket. Both paths show the loader first.
                        if (AppUtils.usesApiMessaging(buddyData)) {
                            showLoader()
                            var commonRequest = CommonRequest()
                            commonRequest.userId = App.getUserId()
                            commonRequest.userBuddyId = buddyData.userBuddyId
                            hostActivity()
                            ApiClient.forOtozen()
                                .api()
                                .sendBatteryAlert(commonRequest)
                                .subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER)
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(PermissionDialogCallback(this))
                        } else {
                            showLoader()
                            var obj = OtoMessageResponse()
                            obj.userId = currentUserId()
                            val data: GetBuddyData = buddyData
                            obj.userBuddyId = data.userBuddyId
                            obj.UUID = data.UUID
                            obj.message = "Battery low. Charge when safe"
                            obj.messageId = AppUtils.generateUuid()
                            obj.status = "0"
                            obj.messageTime = Calendar.getInstance().timeInMillis
                            obj.messageType = "0"
                            obj.name = App.getUserName()
                            obj.profilePic = App.getProfilePic()

                            SocketHelper.getInstance().emit("send-message",
                                    App.gson.toJson(obj),
                                    ActionCallback(this, 0))
                        }
                    }
                }
            }

            11 -> {
                Builder(14).apply {
                    // The dialog is shown only while the fragment is attached to an activity.
                    // Otherwise nothing happens.
                    val activity = (captured as BuddyActionListener).fragment.activity as ActBase?
                    if (activity != null) {
                        context = activity
                        show()
                    }
                }
            }

            12 -> {
                (captured as BuddyActionListener).apply {
                    dialog.dismiss()
                    fragment.apply {
                        if (canProceed()) {
                            showLoader()

                            val map = HashMap<String, Any?>()
                            map["buddy_identity"] = buddyData.userBuddyId
                            // The tracker is created lazily under the class lock, so concurrent
                            // taps share one instance.
                            val tracker = synchronized(CleverTapTracker::class.java) {
                                if (CleverTapTracker.instance == null) {
                                    CleverTapTracker.instance = CleverTapTracker()
                                }
                                CleverTapTracker.instance
                            }
                            Objects.requireNonNull(tracker)
                            tracker.trackEvent(
                                CleverTapConstant.CleverTapModule.CHECK_IN,
                                map,
                                CleverTapConstant.CheckInModule.CheckInEvents.REQUEST_CHECK_IN_TAPPED
                            )

                            var list = ArrayList<String>()
                            list.add(buddyData.userBuddyId)

                            var obj = CommonRequest()
                            obj.userId = App.getUserId()
                            obj.userBuddyIdList = ArrayList()
                            (obj.userBuddyIdList as ArrayList<String>?)?.addAll(list)
                            getActivity()
                            ApiClient.forOtozen()
                                .api()
                                .requestCheckIn(obj)
                                .subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER)
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(CheckInCallback(this, 0))
                        }
                    }
                }
            }

            13 -> {
                (captured as BuddyActionListener).fragment.apply {
                    // The country code and the number are joined with no separator.
                    AppUtils.dialPhone(
                        hostActivity(),
                        buddyData.countryCode + buddyData.contact
                    )
                    dialog.dismiss()
                }
            }

            23 -> {
                with(captured as BaseDialogFragment) {
                    // From Android 10 onward the connectivity settings panel opens over the app.
                    // Older releases open the full network operator settings.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        startActivity(Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY))
                    } else {
                        startActivity(Intent(Settings.ACTION_NETWORK_OPERATOR_SETTINGS))
                    }
                }
            }

            25 -> {
                (captured as ToggleFragment).apply {
                    // This throws if the view binding has already been cleared.
                    val sheet = binding!!
                    updateToggle((sheet.iconView as ImageView).isSelected, LocationListener2(this, 27))
                }
            }

            else -> {
                val deleteFragment = captured as DeleteAccountFragment
                GoogleDriveHelper.Builder().apply {
                    setFragmentActivity(
                        deleteFragment.getActivity()
                    )
                    val busc: BackUpStoreClass = App.getBackUpStore()
                    // With a backup account, the upload starts and deleteAccount is not called
                    // here; the upload gets a callback instead. Without an account, deletion
                    // starts at once.
                    if (busc.backUpAccount != null) {
                        deleteFragment.showLoader()
                        DriveUploadManager.getInstance().upload(
                            this,
                            busc.backUpAccount,
                            BuddyTripListener(deleteFragment, 1),
                            false,
                            true
                        )
                    } else {
                        deleteFragment.deleteAccount()
                    }
                }
            }
        }
    }

    /**
     * Kind 9 rebuilds speedLogManual.csv from speedLog.csv, adding a speed for each row. Every
     * other kind updates the buddy's trip status in the local trip database.
     */
    override fun run() {
        when (kind) {
            9 -> {
                val parentFilePath =
                    ContextWrapper(App.instance).filesDir.absolutePath + File.separator + "speedLog.csv"
                val backupFile = File(parentFilePath)
                // When speedLog.csv is missing, nothing is written and no callback is posted.
                if (backupFile.exists()) {
                    try {
                        val csvFileReader = CsvFileReader(
                            FileReader(
                                backupFile.absolutePath
                            )
                        )
                        val csvAllRead = LinkedList<Array<String>>()
                        while (csvFileReader.hasNext) {
                            csvFileReader.readNext()?.let { csvAllRead.add(it) }
                        }
                        var dataList = ArrayList<SpeedLogEntry>()
                        var lastLatitude = ""
                        var lastLongitude = ""
                        var lastDateTime = ""
                        // The first row is the CSV header.
                        for (i in 1 until csvAllRead.size) {

                            // Every data row needs at least seven columns. A shorter row, or a
                            // coordinate that does not parse, throws and is reported through
                            // ErrorNotifier.
                            var latitude = csvAllRead[i][0]
                            var longitude = csvAllRead[i][1]
                            var column2 = csvAllRead[i][2]
                            var column3 = csvAllRead[i][3]
                            var column4 = csvAllRead[i][4]
                            var column5 = csvAllRead[i][5]
                            var time = csvAllRead[i][6]

                            val addPosToList = SpeedLogEntry()
                            addPosToList.speed = ""
                            addPosToList.latitude = latitude
                            addPosToList.longitude = longitude
                            addPosToList.column2 = column2
                            addPosToList.column3 = column3
                            addPosToList.column4 = column4
                            addPosToList.column5 = column5
                            addPosToList.time = time

                            // The first data row has no earlier point, so its speed is "0".
                            if (lastLatitude.isEmpty()) {
                                addPosToList.speed = "0"
                            } else {
                                val oldLocation = Location("OldLocation")

                                oldLocation.latitude = lastLatitude.toDouble()
                                oldLocation.longitude = lastLongitude.toDouble()

                                val newLocation = Location("NewLocation")
                                newLocation.latitude = latitude.toDouble()
                                newLocation.longitude = longitude.toDouble()

                                val lastDate = AppUtils.parseDate(
                                    lastDateTime,
                                    "yyyy-MM-dd HH:mm:ss:SSS"
                                )
                                val latDate = AppUtils.parseDate(time, "yyyy-MM-dd HH:mm:ss:SSS")

                                val meter = newLocation.distanceTo(oldLocation)

                                // abs() makes the result independent of which timestamp is later.
                                // Timestamps are parsed with a colon before the milliseconds.
                                val sec = Math.abs(lastDate.time - latDate.time) / 1000.0f

                                // Metres per second to km/h, rounded.
                                val speed = if (sec != 0f) {
                                    Math.round(meter / sec * 3.6).toDouble()
                                } else {
                                    0.0
                                }

                                addPosToList.speed = "" + speed
                            }
                            dataList.add(addPosToList)
                            // Each row's speed is measured against the row just before it in the
                            // file.
                            lastDateTime = time
                            lastLatitude = latitude
                            lastLongitude = longitude
                        }

                        val parentFilePathManual =
                            ContextWrapper(App.instance).filesDir.absolutePath + File.separator + "speedLogManual.csv"
                        val backupFileManual = File(parentFilePathManual)
                        // Deleting and then recreating the file makes each run start from an empty
                        // output file.
                        if (backupFileManual.exists()) {
                            backupFileManual.delete()
                        }
                        if (!backupFileManual.exists()) {
                            try {
                                backupFileManual.createNewFile()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }
                        for (i in 0 until dataList.size) {
                            LocationListener2.writeLocationCsv(backupFileManual, dataList[i])
                        }
                        // The listener is told on the main thread. The failure path below also
                        // posts there.
                        Handler(Looper.getMainLooper()).post(BackUpTask(captured as LocationListener2, 22))
                    } catch (ex: Exception) {
                        Handler(Looper.getMainLooper()).post(ErrorNotifier(0, captured as LocationListener2, ex))
                    }
                }
            }

            else -> {
                val dao: MyTripOtoZenDao = App.instance.tripDatabase.getMyTripOtoZenDao()
                val data = ((captured as CheerActionHandler).current as EditBuddyFragment).buddyData
                dao.updateTripStatus(data.name, data.userBuddyId)
            }
        }
    }

    /**
     * The finished task's result is ignored. The chain continues with the task that the supplier
     * returns.
     */
    override fun then(task: Task<Any?>): Any? {
        return (captured as TaskSupplier).call() as Task<*>
    }
}

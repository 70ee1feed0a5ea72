/*
 * Builds the Crashlytics handle from a component container. It pulls the app object, installation
 * IDs, three deferred dependencies and three qualified executors from the container and wires them
 * into an EventLogger, which later steps read and fill in. Build-ID resources and package info
 * become an AppDataInfo, and a settings query with a hash of the app's identifiers starts settings
 * loading. Build-ID enforcement, crash markers, the controller and a new default
 * uncaught-exception handler follow. Initialization then runs on the worker, waited on for up to 3
 * seconds when an initialization marker file exists and the network looks usable, and not waited
 * on otherwise. The method returns null if the app's own package info can't be read.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.text.TextUtils
import android.util.Log
import com.google.firebase.crashlytics.CrashlyticsRegistrar
import com.google.firebase.crashlytics.internal.common.DeliveryMechanism
import com.google.firebase.sessions.api.SessionSubscriber
import java.io.File
import java.util.Collections
import java.util.Locale
import java.util.Objects
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * Firebase Crashlytics: the registrar's component factory.
 */
class CrashlyticsComponentFactory(val captured: Any?) : fp0 {
    override fun createCrashlyticsComponent(ts: com.google.firebase.components.ComponentContainer): Any? {
        CrashlyticsRegistrar.d
        val creatorRef = (captured as CrashlyticsRegistrar)
        val startTime = System.currentTimeMillis()
        val firebaseApp = ts.get(ps1::class.java) as ps1
        val installationsApi = ts.get(InstallationIdProvider::class.java) as InstallationIdProvider
        val zsDeferred = ts.getDeferred(ReferenceDelegate::class.java)
        val sessionsSettingsDeferred = ts.getDeferred(AnalyticsBridge::class.java)
        val remoteConfigDeferred = ts.getDeferred(RemoteConfigSource::class.java)
        // The three executors are looked up by the qualifiers held in the registrar's a_2, b and c
        // fields, so each must be registered under that qualifier or the cast fails.
        val crash_executor = ts.getQualified(creatorRef.a_2) as ExecutorService
        val proc_executor = ts.getQualified(creatorRef.b) as ExecutorService
        val background_executor = ts.getQualified(creatorRef.c) as ExecutorService
        firebaseApp.a()
        val context: Context = firebaseApp.a
        val packageName = context.packageName
        // Combines the crash and proc executors into one object, which is passed both to the
        // EventLogger and to the settings start at the c call below.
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
        // A subscriber is registered only if none is set yet; the lock's release runs only on that
        // first registration, so a repeated call leaves both the subscriber and the lock
        // untouched.
        val keyHashCallback = com.google.firebase.sessions.api.a.a(subscriberName)
        if (keyHashCallback.subscriber != null) {
            Objects.toString(subscriberName)
        } else {
            keyHashCallback.subscriber = mainThreadHandler
            Objects.toString(subscriberName)
            keyHashCallback.lock.release(null)
        }
        val creator = DispatchHolder(remoteConfigDeferred, 21)

        // Two separate AnalyticsForwarder instances wrap the same proxy, and the EventLogger takes
        // them as two distinct arguments.
        val analyticsImportHandler = AnalyticsForwarder(analyticsProxy)
        val eventForwarder = AnalyticsForwarder(analyticsProxy)

        // Everything later reads its context, file store, workers, markers and controller from
        // this object, so it must be built before any of them are used.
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

        // A resource ID of 0 is treated as not found: the newer mapping-file key is tried first
        // and the legacy build_id key only as a fallback, and if both give 0 the mapping file ID
        // stays null.
        var mapping_file_id =
            IoUtils.getResourcesIdentifier(
                context,
                "com.google.firebase.crashlytics.mapping_file_id",
                "string"
            )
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
        // Stays empty unless all three build-ID arrays exist and have equal lengths; for example,
        // 2 libraries, 2 architectures and 3 build IDs add no entries at all.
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
                // Entries are paired by index, so element i of the library, architecture and
                // build-ID arrays together make one BuildIdEntry.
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

        // Passed into AppDataInfo together with the package details read below.
        val platformProvider = CleverTapInternalFiles(context)
        // Stays null unless the setup block reaches its end, which makes the method return null
        // when package info is unavailable.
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
                // API 28 and later use longVersionCode and older versions use the int versionCode;
                // both become strings, so a version code of 42 gives "42" either way.
                packageVersionCode =
                    if (Build.VERSION.SDK_INT >= 28) {
                        packageInfo.longVersionCode.toString()
                    } else {
                        packageInfo.versionCode.toString()
                    }
                // A package with no versionName is reported as "0.0".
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
                // Leaves the setup block early, so no settings, markers or handler are set up and
                // result stays null.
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

            // The URL is checked for null before being stored on the request builder, so a missing
            // URL fails here and not during the request.
            val builder = SettingsRequestCall()
            if (cacheUpdateUrl == null) {
                throw IllegalArgumentException("url must not be null.")
            }
            builder.url = cacheUpdateUrl
            // Gives "manufacturer/model" with characters matching SANITIZE_REGEX removed from each
            // part; the build version and release are cleaned the same way.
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
            // Repeats the same two-step lookup as above, so it gives the same value as
            // mappingFileId.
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
            // Null entries are dropped, hyphens are stripped and the rest lowercased before
            // sorting, so the hash doesn't depend on the order of the inputs.
            val sortedImportedKeyHashes = arrayOf<String?>(
                mappingFileId2, googleAppId, appVersionName, packageVersionCode
            )

            val sorted = ArrayList<String>()

            for (input in sortedImportedKeyHashes) {
                if (input != null) {
                    sorted.add(input.replace("-", "").lowercase(Locale.US))
                }
            }

            // Example: app ID "1:ABC", version name "2.1", version code "7" and no mapping file
            // give the sorted list "1:abc", "2.1", "7", which concatenates to "1:abc2.17" before
            // hashing.
            Collections.sort(sorted)
            val sb = StringBuilder()

            for (s in sorted) {
                sb.append(s)
            }
            val sortedImportedKeyHashesExpanded = sb.toString()
            // If every input is null or empty the joined string is empty and the hash is null, not
            // the hash of an empty string.
            val hash = if (sortedImportedKeyHashesExpanded.length > 0) {
                IoUtils.hashString(sortedImportedKeyHashesExpanded)
            } else {
                null
            }

            // The delivery mechanism is chosen from the installer package name, and only its id is
            // sent in the query.
            val rv = DeliveryMechanism.determineFrom(installerPackageName2)
                .id
            val settingsQuery =
                SettingsQuery(
                    googleAppId, model, buildVersion, versionDPI, appData, hash, appVersionName,
                    packageVersionCode, rv
                )
            // Combines the query with the status callback, the provider, the cache, the request
            // builder and the data-collection gate; the same object is later given to the
            // dynamic-feature handler, the uncaught-exception handler and both InitTask calls.
            val settingsController =
                com.google.firebase.crashlytics.internal.settings.a(
                    context,
                    settingsQuery,
                    statusCallback,
                    provider,
                    delDelay,
                    builder, id_manager
                )
            // Starting settings loading is not waited on; any failure of the returned task goes to
            // DismissAction(21) on the background executor.
            settingsController.c(ux_executor)
                .addOnFailureListener(
                    background_executor,
                    DismissAction(21)
                )
            val messageHandler = cstore.fileStore
            val gservices_applicationContext = cstore.context
            // The build ID is required unless a "com.crashlytics.RequireBuildId" resource turns it off.
            val requireBuildId: Boolean
            // A bool resource wins over a string resource; a string value is read with
            // parseBoolean, so any text other than "true" in any case turns the requirement off,
            // and a missing context, resources or key leaves it on.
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
            // This check sits outside the try blocks below, so a missing build ID throws out of
            // this method and none of the later setup runs.
            if (!requireBuildId) {
                Log.isLoggable(
                    "FirebaseCrashlytics",
                    2
                )
            } else if (TextUtils.isEmpty(info.buildId as String?)) {
                throw IllegalStateException("The Crashlytics build ID is missing. This occurs when the Crashlytics Gradle plugin is missing from your app's build configuration. Please review the Firebase Crashlytics onboarding instructions at https://firebase.google.com/docs/crashlytics/get-started?platform=android#add-plugin")
            }

            // The same session ID goes to UserMetadataStore and to the user-ID task submitted on
            // the controller's executor.
            val approvedTransport =
                SessionIdSource().sessionId

            run init@{
                val isManualCrash: Boolean
                try {
                    // Both markers must exist before the controller is built, because the crash
                    // marker is passed into it and the initialization marker is checked right
                    // after.
                    cstore.crashMarker = Builder("crash_marker", messageHandler, false, 15)
                    cstore.initializationMarker = Builder("initialization_marker", messageHandler, false, 15)
                    val userMetadata = UserMetadataStore(approvedTransport, messageHandler, proc)
                    val closeOnClickListener0 = CrashlyticsSessionsStore(messageHandler)
                    val trimmingStrategy = ListBuilder(arrayOf<TrimmingStrategy>(CrashlyticsStackTrimmer()))

                    // Attaches a listener to the deferred held by the remote-config holder, so
                    // rollout state can be pushed into userMetadata through RolloutsStateUpdater.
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
                    // Built from the pieces created above, which the EventLogger supplies; the
                    // uncaught-exception handler set up below gets its callback and concurrency
                    // value from it.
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
                    // Checks for a file named by the initialization marker's context value inside
                    // its payload's rootDir; its presence chooses the waited-on path below.
                    val previousSessionId =
                        crashStateManager.context as String
                    val file: File =
                        (crashStateManager.payload as CodeInputBinding)
                            .rootDir as File
                    val markerFile =
                        File(file, previousSessionId)
                    isManualCrash = markerFile.exists()
                    // Runs CoreTask on the proc worker and waits up to 3 seconds; a timeout or any
                    // other exception is swallowed, so setup goes on either way.
                    val future = proc.a.executor.submit(CoreTask(cstore, 5))
                    try {
                        val loaded = future.get(3L, TimeUnit.SECONDS) as Boolean?
                        java.lang.Boolean.TRUE == loaded
                    } catch (e: Exception) {
                    }

                    val worker =
                        cstore.controller
                    // Read before being replaced, so the new UncaughtCrashHandler keeps a
                    // reference to the handler that was installed before.
                    val exceptionHandler = Thread.getDefaultUncaughtExceptionHandler()

                    worker.e.a.submit(CrashlyticsUserIdTask(18, worker, approvedTransport))
                    val callback = CrashHandlerCallback(worker, 22)
                    val concurrency =
                        worker.j
                    val exceptionHandler0 =
                        UncaughtCrashHandler(callback, settingsController, exceptionHandler, concurrency)
                    // Stored on the controller as well as installed as the process-wide default
                    // handler.
                    worker.n = exceptionHandler0
                    Thread.setDefaultUncaughtExceptionHandler(
                        exceptionHandler0
                    )
                } catch (e: Exception) {
                    // Any exception during setup clears the controller and skips both InitTask
                    // paths, but result is still set to a handle around the EventLogger.
                    cstore.controller = null
                    return@init
                }
                val commonWorker = proc.a
                try {
                    if (isManualCrash) {
                        // Starts as true, so without the network-state permission the network is
                        // assumed usable; with it, no active network or one not connected or
                        // connecting makes it false.
                        var networkReady = true
                        if (gservices_applicationContext.checkCallingOrSelfPermission(
                                "android.permission.ACCESS_NETWORK_STATE"
                            ) == 0
                        ) {
                            val activeNetwork =
                                (gservices_applicationContext.getSystemService("connectivity") as ConnectivityManager)
                                    .activeNetworkInfo
                            // A missing or disconnected network skips the waited-on path and falls
                            // through to the InitTask submitted below without waiting.
                            if (activeNetwork == null || !activeNetwork.isConnectedOrConnecting) {
                                networkReady = false
                            }
                        }
                        if (networkReady) {
                            Log.isLoggable(
                                "FirebaseCrashlytics",
                                3
                            )
                            // InitTask with flag 1 runs on the worker's executor and is waited on
                            // for up to 3 seconds; an interrupt restores the thread's interrupt
                            // flag, while execution errors and timeouts are ignored.
                            val suspendAppSyncThread: Future<*> =
                                commonWorker.executor.submit(InitTask(cstore, settingsController, 1))
                            Log.isLoggable(
                                "FirebaseCrashlytics",
                                3
                            )
                            try {
                                suspendAppSyncThread.get(3L, TimeUnit.SECONDS)
                            } catch (e: InterruptedException) {
                                Thread.currentThread().interrupt()
                            } catch (e: ExecutionException) {
                            } catch (e: TimeoutException) {
                            }
                            // Leaving here skips the second InitTask, so exactly one InitTask is
                            // submitted on every path that reaches this part.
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
                // InitTask with flag 0 is submitted and not waited on; this path runs when there
                // is no marker file or the network is unusable.
                commonWorker.submit(InitTask(cstore, settingsController, 0))
            }
            // Reached whenever setup got past the package lookup and the build-ID check, even if
            // the init block returned early.
            result = CrashlyticsHandle(cstore)
        }

        // Only a run longer than 16 ms reaches the log check inside.
        if (System.currentTimeMillis() - startTime > 16L) {
            Log.isLoggable(
                "FirebaseCrashlytics",
                3
            )
        }

        return result
    }
}

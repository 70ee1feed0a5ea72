/*
 * Runs one of several unrelated jobs, picked by the integer task id fixed at construction. Ids 0,
 * 1 and 4 return at once, 2 throws a NullPointerException, and 3 runs the emoji loader inside a
 * trace section. Id 5 does app-foreground work for a service: daily launch sync, pending-data
 * upload, failure-log migration, user sync, session events, then flush, refresh and tracking. Id 6
 * prunes and purges the registered scheduled executors, and any other id calls zzhj.zzc(). Only id
 * 4 has its own toString.
 */
package unnamed;

import org.json.JSONArray;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Trace;

import com.google.android.gms.internal.measurement.zzhj;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class MultiTaskRunnable3 implements Runnable {
    public static final MultiTaskRunnable3 NO_OP = new MultiTaskRunnable3(0);
    public static final MultiTaskRunnable3 NO_OP_ALT = new MultiTaskRunnable3(1);
    public final int taskId;

    public MultiTaskRunnable3(int taskId) {
        this.taskId = taskId;
    }

    private final void doNothing() {
    }

    private final void ignore() {
    }

    private final void skip() {
    }

    @Override
    public final void run() {
        // started serves as the true value in the id 3 loader check and, in id 5, records whether
        // a user sync was begun. index walks the executor list in id 6.
        int started = 1;
        int index = 0;
        switch(this.taskId) {
            case 0:
            case 1:
                return;
            case 2:
                // Throwing null raises a NullPointerException whenever id 2 runs.
                throw null;
            case 3:
                try {
                    int level = TraceSupport.sdkLevel;
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    // Load only when a loader instance has been configured
                    if((EmojiLoader.instance == null ? 0 : started) != 0) {
                        EmojiLoader.get().load();
                    }
                } catch (Throwable e) {
                    int level = TraceSupport.sdkLevel;
                    Trace.endSection();
                    throw e;
                }
                Trace.endSection();
                return;
            case 4:
                return;
            case 5:
                {
                    ServiceImpl service = ServiceImpl.instance;
                    CheerSheetBinding tracker = service.launchTracker;
                    // Reading the last sync time, recording this launch and deciding to sync all
                    // happen under the tracker's lock, so concurrent runs take turns with the
                    // launch state.
                    synchronized(tracker) {
                        long lastSync = ((ByteValueBuilderC)((Builder)tracker.store).valueStore).getLong("app_launch_last_sync_timestamp");
                        long now = System.currentTimeMillis();
                        tracker.recordLaunch(now);
                        // Sync at most once per day bucket
                        if(now > lastSync + 86400000L) {
                            long nowAgain = System.currentTimeMillis();
                            // A second clock reading must also fall in a different day index under
                            // integer division. For example, lastSync 100,000,000 is day 1, and
                            // now 190,000,000 is past 186,400,000 and is day 2, so launch data is
                            // built.
                            if(lastSync / 86400000L != nowAgain / 86400000L) {
                                JSONArray launchData = tracker.buildLaunchData();
                                // Only non-empty launch data is sent to the dispatcher's executor,
                                // tagged with the launch time now.
                                if(!GeoUtils.isEmpty(launchData)) {
                                    ((HelpshiftThreader)((RequestDispatcher)tracker.dispatcher).executor).submit(new LaunchSyncTask(tracker, launchData, now, 0));
                                }
                            }
                        }
                    }

                    // Pending data is checked on every run, apart from the daily decision and
                    // outside the tracker lock.
                    CheerSheetBinding pendingTracker = service.launchTracker;
                    JSONArray pending = ((Builder)pendingTracker.store).pendingData();
                    if(!GeoUtils.isEmpty(pending)) {
                        ((HelpshiftThreader)((RequestDispatcher)pendingTracker.dispatcher).executor).submit(new PendingSyncTask(pendingTracker, pending, 1));
                    }

                    com.helpshift.network.b network = service.network;
                    Builder localStore = service.localStore;
                    RequestDispatcher dispatcher = service.dispatcher;
                    Application application = service.application;
                    Builder configStore = service.configStore;
                    // A new migration helper is built from the service's stores on each run
                    // instead of being kept on the service.
                    CheerSheetBinding migration = new CheerSheetBinding(application, network, configStore, localStore, dispatcher);
                    SharedPreferences prefs = (SharedPreferences)migration.prefs;
                    int migrationState = prefs.getInt("migration_state", 0);
                    // Failure logs are submitted only when migration_state is neither 0 nor 1 and
                    // failure_logs_synced is still false. The result of submit is kept in
                    // pendingTask.
                    if(migrationState != 1 && migrationState != 0 ? !prefs.getBoolean("failure_logs_synced", false) : false) {
                        migration.pendingTask = ((HelpshiftThreader)((RequestDispatcher)migration.workDispatcher).executor).submit(new HelpshiftSyncTask(migration, 0));
                    }

                    SyncCallback sync = service.syncCallback;
                    Builder store;
                    // A user sync starts only when none is running, a user is logged in and the
                    // stored token is not blank. The token is then read again for the call. In
                    // every other case started is cleared to 0.
                    if(!sync.isSyncing() && sync.isLoggedIn() && !GeoUtils.isBlank((store = sync.store).userToken())) {
                        String token = store.userToken();
                        Map headers = sync.buildHeaders();
                        OverlayWrapper callback = new OverlayWrapper(sync);
                        sync.client.sync(sync, token, headers, false, callback);
                    } else {
                        started = 0;
                    }

                    // The fallback starts only when no user sync was begun above and the service
                    // is not disabled.
                    if(started == 0 && !service.disabled) {
                        service.fallback.start();
                    }

                    // An expired session emits userSessionExpired only if alerts are allowed in
                    // preferences (default false). Otherwise a credential session that needs a
                    // refresh emits refreshUserCredentials.
                    boolean expired = sync.session instanceof SessionExpiredState;
                    EventEmitter events = sync.events;
                    if(expired && ((SharedPreferences)((ByteValueBuilderC)sync.store.valueStore).prefs).getBoolean("user_session_expiry_alerts_allowed", false)) {
                        events.emit("userSessionExpired", null);
                    } else if(sync.session instanceof CredentialState && sync.needsRefresh()) {
                        events.emit("refreshUserCredentials", null);
                    }

                    // These calls run on every id-5 run in this order, whatever happened with sync
                    // and events above.
                    sync.flush();
                    sync.refresh();
                    sync.track("app_foreground");
                    return;
                }
            case 6:
                {
                    // The registry keys are copied into a list first, so removing shut-down
                    // executors from EXECUTORS does not disturb the loop.
                    Set executors = ((AbstractMap)ExecutorRegistry.EXECUTORS).keySet();
                    ArrayList list = new ArrayList<>(executors);
                    int size = list.size();
                    while(index < size) {
                        Object entry = list.get(index);
                        index++;
                        ScheduledThreadPoolExecutor executor = (ScheduledThreadPoolExecutor)entry;
                        // Shut-down executors are dropped from the registry. Live ones have their
                        // cancelled tasks purged from their work queues.
                        if(executor.isShutdown()) {
                            ExecutorRegistry.EXECUTORS.remove(executor);
                            continue;
                        }
                        executor.purge();
                    }
                    return;
                }
            default:
                // Every id outside 0 to 6 reaches this call.
                zzhj.zzc();
                return;
        }
    }

    @Override
    public String toString() {
        // Only id 4 returns a fixed name. Every other id uses Object's default class-name-and-hash
        // text.
        switch(this.taskId) {
            case 4:
                return "EmptyRunnable";
            default:
                return super.toString();
        }
    }
}

/*
 * Keeps a snapshot of app-level settings (notifications enabled, a power-state flag and whether
 * exact alarms are allowed) and posts it as an event on the bus when it is first seen or when it
 * changes. refreshConfig reads the newest stored snapshot from the data source and builds a fresh
 * one with buildConfig. It calls persistConfig when nothing was stored or when the two snapshots
 * differ. subscribe registers a listener for ActivityEvent posts, and getRequiredEvents reports
 * the latest stored snapshot. The cached config field is read and written under the instance
 * monitor in refreshConfig and in onKillswitchActivated.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.os.Build;

import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.util.Optional;

import java.util.HashMap;
import java.util.Map;

@InjectUsing(componentName = "AppConfigChangeManager")
public class AppConfigChangeManager implements KillswitchModule {

    private final PhoneStateSource dataManager;
    private final Clock clock;
    private final EventBus eventBus;
    private final ConfigSource configSource;
    private final ModeStore eventFactory;
    private final NotificationManager notificationManager;
    private final TaskScheduler networkState;
    private final LoadTask<Boolean> powerState;
    private final AlarmManager alarmManager;

    /**
     * Last known snapshot. It is null until refreshConfig runs and again after
     * onKillswitchActivated, so the next refresh treats whatever it builds as new.
     */
    private AppConfigChangeEvent config;

    public AppConfigChangeManager(PhoneStateSource dataManager, Clock clock,
            ConfigSource configSource, EventBus eventBus,
            ModeStore eventFactory, NotificationManager notificationManager,
            TaskScheduler networkState, LoadTask<Boolean> powerState,
            AlarmManager alarmManager) {
        this.clock = clock;
        this.configSource = configSource;
        this.eventBus = eventBus;
        this.eventFactory = eventFactory;
        this.dataManager = dataManager;
        this.notificationManager = notificationManager;
        this.networkState = networkState;
        this.powerState = powerState;
        this.alarmManager = alarmManager;
    }

    /**
     * Static, but locks the given instance, so refreshes of one manager run one at a time and
     * never interleave with onKillswitchActivated clearing config.
     */
    public static void refreshConfig(AppConfigChangeManager self) {
        synchronized (self) {
            Long timestamp = System.currentTimeMillis();
            Optional<PhoneStateSource.DataQueryResult> result =
                    self.dataManager.findLatest(AppConfigChangeEvent.class, timestamp);
            // When the query finds nothing, or the resolved record is null, config ends up null
            // and the stored snapshot counts as absent.
            EventRecord2 configEvent =
                    result.f() ? result.d().resolve(self.configSource) : null;
            self.config = configEvent != null
                    ? configEvent.eventProperty.appConfigChangeEvent : null;

            // With nothing stored, the fresh snapshot is always posted. Otherwise it is posted
            // only when equals reports a difference, so repeated refreshes with unchanged settings
            // post nothing.
            if (self.config == null) {
                self.config = self.buildConfig();
                self.persistConfig(self.config);

            } else {
                synchronized (self) {
                    AppConfigChangeEvent newConfig = self.buildConfig();
                    if (!newConfig.equals(self.config)) {
                        self.config = newConfig;
                        self.persistConfig(newConfig);
                    }
                }
            }
        }
    }

    /**
     * Wraps the snapshot in a new event stamped with the current wall-clock time and hands it to
     * the bus in one post.
     */
    private void persistConfig(AppConfigChangeEvent config) {
        long timestamp = System.currentTimeMillis();
        TripRecord event = ModeStore.createEvent(timestamp);
        EventPropertyBuilder propertyBuilder = new EventPropertyBuilder();
        propertyBuilder.appConfigChangeEvent = config;
        event.eventProperty = propertyBuilder.build();
        eventBus.post(event, true);
    }

    /**
     * Reads live platform state on every call, so two calls can return unequal snapshots if a
     * setting changed in between.
     */
    public final AppConfigChangeEvent buildConfig() {
        Boolean isPowerSaveModeEnabled = powerState.get();
        ByteMapBuilder builder = new ByteMapBuilder('\0', 23);
        builder.notificationsAllowed = notificationManager.areNotificationsEnabled();
        builder.autoResetPermissionsEnabled = isPowerSaveModeEnabled;
        // canScheduleExactAlarms exists only from API 31, so older devices always report exact
        // alarms as allowed.
        builder.schedulingExactAlarmsAllowed = Build.VERSION.SDK_INT >= 31
                ? alarmManager.canScheduleExactAlarms()
                : true;
        return new AppConfigChangeEvent(builder);
    }

    @Override
    public final void subscribe() {
        ConfigChangeListener listener =
                new ConfigChangeListener(this, networkState);
        eventBus.register(ActivityEvent.class, listener);
    }

    /**
     * Returns an empty map when nothing has been stored. Otherwise the map is filled from the
     * latest stored result under AppConfigChangeEvent; the query here passes null where
     * refreshConfig passes the current time.
     */
    @Override
    public final Map<Class<? extends ValueObject>, Long> getRequiredEvents() {
        HashMap requiredEvents = new HashMap<>();
        Optional<PhoneStateSource.DataQueryResult> result =
                dataManager.findLatest(AppConfigChangeEvent.class, null);
        if (result.f()) {
            SdkValueFactoryUtils.putFactoryMapping(result.d(), requiredEvents,
                    AppConfigChangeEvent.class);
        }
        return requiredEvents;
    }

    /**
     * Only clears the cache; the next refreshConfig then takes the no-snapshot path if the store
     * also yields nothing.
     */
    @Override
    public final synchronized void onKillswitchActivated() {
        config = null;
    }
}

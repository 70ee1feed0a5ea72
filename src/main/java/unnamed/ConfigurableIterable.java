/*
 * Keeps the session, phone-state, event and mode stores, a logger, a configuration manager, a tag
 * and a start/end timestamp pair. It hands all of them to a ConfigurableIterator whenever
 * iteration is requested. The class serves as a PairSource of RecordKey/RecordValue pairs, while
 * the traversal itself runs in the iterator it builds.
 */
package unnamed;

import android.util.Pair;

import com.dortelor.sdk.configuration.ConfigurationManager;

import java.util.Iterator;

public class ConfigurableIterable extends PairSource {
    private final TaggedFileLogger timeSource;
    private final long endTimestamp;
    private final String tag;
    private final long startTimestamp;
    private final PhoneStateSource locationStore;
    private final ModeStore deviceStore;
    private final SessionStore sessionStore;
    private final EventStore eventStore;
    private final ConfigurationManager configManager;

    /**
     * All arguments are stored as given, with no null checks and no check that startTimestamp
     * comes before endTimestamp.
     */
    public ConfigurableIterable(SessionStore sessionStore, PhoneStateSource locationStore, EventStore eventStore, ModeStore deviceStore, TaggedFileLogger timeSource, ConfigurationManager configManager, String tag, long startTimestamp, long endTimestamp) {
        this.timeSource = timeSource;
        this.endTimestamp = endTimestamp;
        this.tag = tag;
        this.startTimestamp = startTimestamp;
        this.locationStore = locationStore;
        this.deviceStore = deviceStore;
        this.sessionStore = sessionStore;
        this.eventStore = eventStore;
        this.configManager = configManager;
    }

    /**
     * Each call builds a new ConfigurableIterator and never reuses one, so every traversal begins
     * from a fresh iterator. All iterators share the same stores and manager, which are passed by
     * reference in constructor order.
     */
    @Override
    public final Iterator<Pair<RecordKey, RecordValue>> createIterator() {
        ConfigurationManager configManager = this.configManager;
        String tag = this.tag;
        SessionStore sessionStore = this.sessionStore;
        PhoneStateSource locationStore = this.locationStore;
        EventStore eventStore = this.eventStore;
        ModeStore deviceStore = this.deviceStore;
        TaggedFileLogger timeSource = this.timeSource;
        long startTimestamp = this.startTimestamp;
        long endTimestamp = this.endTimestamp;
        return new ConfigurableIterator(sessionStore, locationStore, eventStore, deviceStore, timeSource, configManager, tag, startTimestamp, endTimestamp);
    }
}

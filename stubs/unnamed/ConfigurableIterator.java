// Stand-in for the driving-detection SDK's record iterator over one tag and time range; the stand-in stores keep no records under a tag, so it yields none.
package unnamed;

import android.util.Pair;

import com.dortelor.sdk.configuration.ConfigurationManager;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ConfigurableIterator implements Iterator<Pair<RecordKey, RecordValue>> {
    private final String tag;
    private final long startTimestamp;
    private final long endTimestamp;

    public ConfigurableIterator(SessionStore sessionStore, PhoneStateSource locationStore, EventStore eventStore, ModeStore deviceStore, TaggedFileLogger timeSource, ConfigurationManager configManager, String tag, long startTimestamp, long endTimestamp) {
        this.tag = tag;
        this.startTimestamp = startTimestamp;
        this.endTimestamp = endTimestamp;
    }

    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public Pair<RecordKey, RecordValue> next() {
        throw new NoSuchElementException(tag + " " + startTimestamp + "-" + endTimestamp);
    }
}

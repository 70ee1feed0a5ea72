/*
 * A log request with a request id, optional from and to bounds, a text-logs flag and a list of
 * integer event types, read from and written to JSON text through AppLifecycleListener. fromJson
 * overwrites a field only when its key is present (and, for text_logs and event_types, not null),
 * so absent keys keep current values. toJson always writes request_id, text_logs and event_types,
 * and writes from and to only when non-null.
 */
package unnamed;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;

public class LogRequest2 implements JsonWritable, JsonReadable
{
    public List<Integer> eventTypes;
    public String from;
    public String requestId;
    public boolean textLogs;
    public String to;
    
    public LogRequest2() {
        // Starts as the shared immutable empty list, so toJson writes an empty event_types array
        // until fromJson replaces it; adding to this list throws UnsupportedOperationException.
        this.eventTypes = (List<Integer>)Collections.EMPTY_LIST;
    }
    
    @Override
    public final void fromJson(final String s) throws JSONException {
        final AppLifecycleListener shellVideoAdListener = new AppLifecycleListener(s);
        // request_id is read without the presence check used for the other keys.
        this.requestId = shellVideoAdListener.getString("request_id");
        if (shellVideoAdListener.map.containsKey("from")) {
            this.from = shellVideoAdListener.getString("from");
        }
        if (shellVideoAdListener.map.containsKey("to")) {
            this.to = shellVideoAdListener.getString("to");
        }
        if (shellVideoAdListener.map.containsKey("text_logs") && !shellVideoAdListener.isNull("text_logs")) {
            this.textLogs = shellVideoAdListener.getBoolean("text_logs");
        }
        if (shellVideoAdListener.map.containsKey("event_types") && !shellVideoAdListener.isNull("event_types")) {
            final JSONArray callback = shellVideoAdListener.getArray("event_types");
            final ArrayList<Integer> eventTypes = new ArrayList<Integer>();
            // Each element is read as an int into a new list that replaces the old one rather than
            // extending it.
            for (int i = 0; i < callback.values.size(); ++i) {
                eventTypes.add(Integer.valueOf(callback.getInt(i)));
            }
            this.eventTypes = eventTypes;
        }
    }
    
    @Override
    public final String toJson() throws JSONException {
        final AppLifecycleListener appLifecycleListener = new AppLifecycleListener();
        // put takes the value first and the key second.
        appLifecycleListener.put(this.requestId, "request_id");
        if (this.from != null) {
            appLifecycleListener.put(this.from, "from");
        }
        if (this.to != null) {
            appLifecycleListener.put(this.to, "to");
        }
        appLifecycleListener.putBoolean("text_logs", this.textLogs);
        final JSONArray callback = new JSONArray();
        final Iterator<Integer> iterator = this.eventTypes.iterator();
        while (iterator.hasNext()) {
            callback.add(iterator.next());
        }
        appLifecycleListener.put(callback, "event_types");
        return appLifecycleListener.toString();
    }
}

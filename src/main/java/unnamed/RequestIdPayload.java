/*
 * Carries one request id and converts it to and from JSON text under the name request_id.
 */
package unnamed;

import org.json.JSONException;

public class RequestIdPayload implements JsonReadable, JsonWritable {
    public String requestId;

    public RequestIdPayload(String str) {
        this.requestId = str;
    }

    @Override
    public final void fromJson(String str) throws JSONException {
        // Parsing replaces whatever id the constructor set.
        this.requestId = new AppLifecycleListener(str).getString("request_id");
    }

    @Override
    public final String toJson() throws JSONException {
        AppLifecycleListener appLifecycleListener = new AppLifecycleListener();
        // Writes the id under the same request_id name that fromJson reads.
        appLifecycleListener.put(this.requestId, "request_id");
        return appLifecycleListener.toString();
    }
}

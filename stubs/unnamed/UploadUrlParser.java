// Stand-in for the driving-detection SDK's parser of the signed log upload URL response: a JSON object whose "url" member is the URL.
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadUrlParser {
    private String url;

    public void parse(String body) throws JSONException {
        url = new JSONObject(body).getString("url");
    }

    public String getUrl() {
        return url;
    }
}

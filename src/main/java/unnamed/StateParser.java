/*
 * Parses the state query parameter of a redirect Uri into a key-value map. Pairs are split on &
 * and then on =. A missing state parameter raises an AuthError of the server-response type.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.amazon.identity.auth.device.AuthError;

import java.util.HashMap;

public final class StateParser {
    public final Uri uri;

    public StateParser(Uri uri) {
        this.uri = uri;
    }

    public final HashMap<String, String> parseStateParams() throws AuthError {
        Uri uri = this.uri;
        String stateParam = uri.getQueryParameter("state");
        if (stateParam == null) {
            throw new AuthError(StringHelper.concat("Response does not have a state parameter: ", uri.toString()), AuthError.ERROR_TYPE.ERROR_SERVER_REPSONSE);
        }
        HashMap<String, String> state = new HashMap<>();
        for (String param : TextUtils.split(stateParam, "&")) {
            String[] kv = TextUtils.split(param, "=");
            // Pieces without exactly one = are dropped, so "a=1&b&c=2=3" yields only a=1. For
            // duplicate keys, the later value wins.
            if (kv != null && kv.length == 2) {
                state.put(kv[0], kv[1]);
            }
        }
        return state;
    }
}

/*
 * Gson type token that captures ArrayList<OtoMessageResponse>, so a JSON array can be deserialized
 * into that generic list type.
 */
package unnamed;

import com.bellezo.app.framework.otomessage.OtoMessageResponse;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class OtoMessageListToken extends TypeToken<ArrayList<OtoMessageResponse>> {
    public OtoMessageListToken() {
    }
}

/*
 * Gson TypeToken subclass that captures ArrayList<OtoMessageResponse> as a type, so the generic
 * argument is kept at run time.
 */
package unnamed;

import com.bellezo.app.framework.otomessage.OtoMessageResponse;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class OtoMessageListTypeAlt extends TypeToken<ArrayList<OtoMessageResponse>> {
    public OtoMessageListTypeAlt() {
    }
}

/*
 * Empty subclass that fixes the type argument ArrayList<OtoMessageResponse> for TypeToken2.
 */
package unnamed;

import com.bellezo.app.framework.otomessage.OtoMessageResponse;

import java.util.ArrayList;

class OtoMessageResponseListType extends TypeToken2<ArrayList<OtoMessageResponse>> {
    public OtoMessageResponseListType() {}
}

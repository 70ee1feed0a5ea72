package unnamed;

import com.bellezo.app.framework.otomessage.OtoMessageResponse;

import java.util.ArrayList;

/**
 * Subclass that names ArrayList<OtoMessageResponse> as the type argument of TypeToken2.
 */
class MessageResponseList extends TypeToken2<ArrayList<OtoMessageResponse>> {
    public MessageResponseList() {}
}

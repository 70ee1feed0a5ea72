// Stand-in for the driving-detection SDK's upload result dispatcher: posts how an event upload request ended on the SDK's event bus.
package unnamed;

import com.dortelor.sdk.events.ControlMessage;
import com.dortelor.sdk.events.controlmessageextras.EventUploadResult;

public class UploadResultDispatcher {
    private final EventBus eventBus;

    public UploadResultDispatcher(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    public static void dispatch(UploadResultDispatcher dispatcher, EventUploadRequest request, EventUploadResult.ResultType resultType) {
        dispatcher.eventBus.postControlMessage(ControlMessage.EVENT_UPLOAD_REQUEST_FULFILLED, new EventUploadResult(request.requestId, resultType));
    }
}

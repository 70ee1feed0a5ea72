// Stand-in for the driving-detection SDK's on-demand log fulfillment service: keeps the results of the log and event uploads the vendor asked for (no server is told of them).
package unnamed;

import com.dortelor.sdk.events.controlmessageextras.EventUploadResult;
import com.dortelor.sdk.events.controlmessageextras.LogUploadResult;

import java.util.ArrayList;
import java.util.List;

public class OnDemandLogFulfillmentService {
    private final List<LogUploadResult> logResults = new ArrayList<>();
    private final List<EventUploadResult> eventResults = new ArrayList<>();

    public static void handleLogUploaded(OnDemandLogFulfillmentService service, LogUploadResult result) {
        synchronized (service) {
            service.logResults.add(result);
        }
    }

    public static void handleEventUploaded(OnDemandLogFulfillmentService service, EventUploadResult result) {
        synchronized (service) {
            service.eventResults.add(result);
        }
    }
}

// Stand-in for the driving-detection SDK's source of the payload built after an SDK reset: hands out the payloads it was given, oldest first.
package unnamed;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;

public class PayloadSource {
    private final Deque<Payload> payloads;

    public PayloadSource(Payload... payloads) {
        this.payloads = new ArrayDeque<>(Arrays.asList(payloads));
    }

    public synchronized Payload next() throws IOException {
        Payload payload = payloads.poll();
        if (payload == null) {
            throw new IOException("No reset payload to submit.");
        }
        return payload;
    }
}

/*
 * Copies the given list at construction and on every getItems call, so changes to either list
 * outside never alter the stored one.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class SubmissionPayload {

    private final ArrayList<com.dortelor.sdk.payload.submission.h.a> items;

    public SubmissionPayload(List<com.dortelor.sdk.payload.submission.h.a> list) {
        this.items = new ArrayList(list);
    }

    public final ArrayList<com.dortelor.sdk.payload.submission.h.a> getItems() {
        return new ArrayList(items);
    }
}

/*
 * Callback that receives a Session2 and an EventPayload2 together through onResult.
 */
package unnamed;

public interface ResultListener3 {
    void onResult(Session2 session, EventPayload2 eventPayload2);
}

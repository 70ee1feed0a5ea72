// Stand-in for the driving-detection SDK's location fix request task: asks for one location fix when its timer fires (the device's location provider is not used: the request is counted).
package unnamed;

public class LocationFixRequester {
    private boolean active;
    private int requests;

    public static void request(LocationFixRequester requester) {
        synchronized (requester) {
            requester.requests++;
        }
    }

    public synchronized void setActive(boolean active) {
        this.active = active;
    }
}

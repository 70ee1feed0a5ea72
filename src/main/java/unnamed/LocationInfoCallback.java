/*
 * Delivers one LocationInfo result through a single onResult call.
 */
package unnamed;

public interface LocationInfoCallback {
    void onResult(LocationInfo locationInfo);
}

/*
 * Listener contract with separate callbacks for an open event and a close event.
 */
package unnamed;

public interface Callback3 {
    void onOpen();

    void onClose();
}

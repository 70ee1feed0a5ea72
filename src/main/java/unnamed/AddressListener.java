package unnamed;

/**
 * A task that looks up an address off the main thread (run) and is handed the address found
 * (setAddress).
 */
public interface AddressListener extends Runnable {
    void setAddress(String address);
}

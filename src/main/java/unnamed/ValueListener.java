/*
 * Callback that receives one int value per onValue call.
 */
package unnamed;

public interface ValueListener {
    void onValue(int value);
}

/*
 * Single-method callback that receives one int result.
 */
package unnamed;

public interface PersonaConfirmCallback {
    void onIntResult(int result);
}

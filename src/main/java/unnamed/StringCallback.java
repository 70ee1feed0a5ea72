/*
 * Single-method callback that receives one string.
 */
package unnamed;

public interface StringCallback {
    void accept(String contents);
}

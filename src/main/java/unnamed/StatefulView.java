/*
 * Contract for objects that report a state array, take a new state array and return a boolean, and
 * can jump to their current state.
 */
package unnamed;

public interface StatefulView {
    void jumpToCurrentState();

    int[] getState();

    boolean onStateChange(int[] state);
}

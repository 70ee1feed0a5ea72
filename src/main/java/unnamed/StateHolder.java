/*
 * Holds one mutable StateValue that starts as, and resets to, StateValue.of(null); setState stores
 * whatever it is given, null included.
 */
package unnamed;

public class StateHolder {
    private StateValue state;

    public StateHolder() {
        this.state = StateValue.of(null);
    }

    public final StateValue getState() {
        return this.state;
    }

    public final void setState(StateValue obj) {
        this.state = obj;
    }

    public final void reset() {
        this.state = StateValue.of(null);
    }
}

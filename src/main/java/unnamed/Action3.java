/*
 * Base action: subclasses implement execute, and onBegin is an optional hook that does nothing by
 * default.
 */
package unnamed;

public abstract class Action3 {
    public void onBegin() {
    }

    public abstract void execute();
}

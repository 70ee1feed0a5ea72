/*
 * Single-method callback that takes a WorkContext and a boolean flag.
 */
package unnamed;

public interface StateListener {
    void onStateChanged(WorkContext workContext, boolean z);
}

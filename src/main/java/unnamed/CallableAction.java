/*
 * An InactivityTimer whose onDestroy runs the wrapped callable, rethrowing any checked exception
 * it raises inside a RuntimeException.
 */
package unnamed;

public final class CallableAction extends InactivityTimer {
    public final Callable callable;

    public CallableAction(Callable callable) {
        super(false, null, null);
        this.callable = callable;
    }

    @Override
    public final void onDestroy() {
        try {
            this.callable.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}

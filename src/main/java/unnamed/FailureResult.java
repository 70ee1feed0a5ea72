/*
 * Holds the Throwable of a failed operation; toString prints its message, for example "FAILURE
 * (timeout)".
 */
package unnamed;

public final class FailureResult extends DBUtil {
    public final Throwable cause;

    public FailureResult(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public final String toString() {
        return "FAILURE (" + this.cause.getMessage() + ")";
    }
}

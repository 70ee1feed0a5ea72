package unnamed;

public interface SuccessCallback2 {
    /**
     * Implementers get exactly one of these two calls.
     */
    void onFailure();

    void onSuccess();
}

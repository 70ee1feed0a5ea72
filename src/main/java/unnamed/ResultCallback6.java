package unnamed;

/**
 * Result callback: onSuccess receives the result, onFailure the exception.
 */
public interface ResultCallback6 {

    void onSuccess(Object obj);

    void onFailure(Exception exc);
}

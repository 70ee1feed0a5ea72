package unnamed;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;

/**
 * Failure and cancel side of the wait in AuthInterceptor.fetchFirebaseToken: flags the failure in
 * slot 0, then wakes the waiters on retryToken.
 */
public final class TokenAbortListener implements OnFailureListener, OnCanceledListener {
    public final boolean[] isNetworkError;
    public final Object retryToken;

    public TokenAbortListener(boolean[] isNetworkError, Object retryToken) {
        this.isNetworkError = isNetworkError;
        this.retryToken = retryToken;
    }

    @Override
    public void onFailure(Exception e) {
        isNetworkError[0] = true;
        synchronized (retryToken) {
            retryToken.notifyAll();
        }
    }

    @Override
    public void onCanceled() {
        isNetworkError[0] = true;
        synchronized (retryToken) {
            retryToken.notifyAll();
        }
    }
}

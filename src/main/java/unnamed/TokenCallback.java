/*
 * Continues an SDK start once an API token call returns. On success it reads credentials from the
 * owner's credential store. If that Optional's f() is true, it continues through
 * TokenManager.startWithCredentials with d() and the saved key, listener and request. Otherwise,
 * and on any failure, the listener receives error 7 with an expired-token message.
 */
package unnamed;

import com.dortelor.sdk.ResultListener;
import com.dortelor.sdk.Token;
import com.dortelor.sdk.TokenResultCallback;
import com.dortelor.sdk.util.Optional;

final class TokenCallback implements TokenResultCallback {
    final TokenManager owner;
    final String clientKey;
    final ResultListener listener;
    final SdkConfiguration request;

    @Override
    public final void onSuccess(Token token) {
        Optional<Credentials> envelope = TokenManager.getCredentialStore(owner).getCredentials();
        if (envelope.f()) {
            TokenManager.startWithCredentials(owner, clientKey, envelope.d(), listener, request);
        } else {
            listener.onError(7, "API token is expired");
        }
    }

    @Override
    public final void onFailure() {
        listener.onError(7, "API token is expired");
    }

    public TokenCallback(TokenManager owner, String clientKey, ResultListener listener, SdkConfiguration request) {
        this.owner = owner;
        this.clientKey = clientKey;
        this.listener = listener;
        this.request = request;
    }
}

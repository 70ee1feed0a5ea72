// Stand-in for the driving-detection SDK's token manager: keeps the user's stored credentials in memory; starting with them asks no server.
package unnamed;

import com.dortelor.sdk.ResultListener;
import com.dortelor.sdk.util.Optional;

public class TokenManager {
    private final CredentialStore credentialStore = new CredentialStore();

    public static CredentialStore getCredentialStore(TokenManager manager) {
        return manager.credentialStore;
    }

    // The SDK's start with the given credentials; the vendor's server is not rebuilt, so nothing is sent and the listener is not told.
    public static void startWithCredentials(TokenManager manager, String clientKey, Credentials credentials, ResultListener listener, SdkConfiguration configuration) {
    }

    public static final class CredentialStore {
        private Credentials credentials;

        public synchronized Optional<Credentials> getCredentials() {
            return Optional.b(credentials);
        }
    }
}

// Stand-in for the driving-detection SDK's auth session: keeps whether its API token is known to be expired.
package unnamed;

public class AuthSession {
    private final TokenState tokenState = new TokenState();

    public TokenState getTokenState() {
        return tokenState;
    }

    public void setTokenExpired(boolean expired) {
        tokenState.expired = expired;
    }

    public static final class TokenState {
        private volatile boolean expired;

        public boolean isExpired() {
            return expired;
        }
    }
}

/*
 * OkHttp interceptor that watches responses for HTTP 401. It acts only when shouldHandle accepts
 * the request and the URL does not contain "auth/token". If the session's token is not already
 * expired, it logs, marks the token expired and publishes a TokenExpiredEvent, so further 401s
 * while the token stays expired publish nothing. The response is always returned unchanged.
 */
package unnamed;

import com.dortelor.sdk.InjectUsing;

import java.io.IOException;

import okhttp3.Response;

@InjectUsing(componentName = "TokenExpiryInterceptor")
public class TokenExpiryInterceptor extends BaseInterceptor {
    private final AuthSession authSession;
    private final TaggedFileLogger logger;

    public TokenExpiryInterceptor(
        AuthSession authSession, TaggedFileLogger logger,
        LoggerSettings loggerSettings) {
        super(loggerSettings);
        this.authSession = authSession;
        this.logger = logger;
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        // The check uses response.request(), the request as it finally went out. Excluding
        // "auth/token" URLs keeps a rejected token request from flagging expiry itself.
        if (shouldHandle(response.request()) && response.code() == 401 && !response.request().url().toString().contains("auth/token")) {
            AuthSession authSession = this.authSession;
            if (!authSession.getTokenState().isExpired()) {
                logger.verbose("401 received, assuming token expiry", new Object[0]);
                // The flag is set before publishing, so handlers of the event already see the
                // token as expired.
                authSession.setTokenExpired(true);
                EventChannels.of(TokenExpiredEvent.class).publish(null);
            }
        }
        return response;
    }
}

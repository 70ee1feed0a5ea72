package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The interceptor each client adds; kind picks it. The app's own servers (0: main backend, 3: SOS
 * alarm) get the auth and client headers of AuthInterceptor; the outside services (1: Noonlight,
 * 2: Helpshift, 4: weather) are sent as built.
 */
public final class LoggingInterceptor implements Interceptor {
    public final int kind;

    public LoggingInterceptor(int kind) {
        this.kind = kind;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        if (kind == 0 || kind == 3) {
            return AuthInterceptor.getInstance().intercept(chain);
        }
        return chain.proceed(chain.request());
    }
}

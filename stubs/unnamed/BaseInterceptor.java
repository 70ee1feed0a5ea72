// Stand-in for the driving-detection SDK's OkHttp interceptor base: an interceptor that handles only the requests to the SDK's own server (as its settings name it).
package unnamed;

import okhttp3.Interceptor;
import okhttp3.Request;

public abstract class BaseInterceptor implements Interceptor {
    private final LoggerSettings settings;

    public BaseInterceptor(LoggerSettings settings) {
        this.settings = settings;
    }

    protected boolean shouldHandle(Request request) {
        return request.url().toString().startsWith(settings.getBaseUrl());
    }
}

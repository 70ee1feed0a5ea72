/*
 * Builds one static ApiSpec named "Auth.PROXY_API" when the class loads, from a new ApiClientKey
 * and a ClientBuilder created with 5.
 */
package unnamed;

import com.google.android.gms.internal.auth.zzbt;

public abstract class AuthProxyApi {
	public static final ApiSpec PROXY_API;

    static {
        ApiClientKey clientKey = new ApiClientKey();
        ClientBuilder clientBuilder = new ClientBuilder(5);
        PROXY_API = new ApiSpec("Auth.PROXY_API", clientBuilder, clientKey);
        new zzbt();
    }
}

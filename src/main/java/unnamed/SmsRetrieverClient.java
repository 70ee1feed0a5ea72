/*
 * Base client for the SMS retriever API. The static block builds one ClientBuilder, a
 * ScopeOptions(6) key and an ApiSpec named "SmsRetriever.API" from them. Every instance passes
 * that same spec to the base class with the default factory and config.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public abstract class SmsRetrieverClient extends GoogleApiBase {
    private static final ClientKey CLIENT_KEY;
    private static final ClientBuilder CLIENT_BUILDER;
    private static final ApiSpec API_SPEC;

    public SmsRetrieverClient(Activity activity) {
        super(activity, activity, API_SPEC, GoogleApiDefaults.FACTORY, DefaultStrategy.DEFAULT_CONFIG);
    }

    public SmsRetrieverClient(Context context) {
        // Without an activity, the base class receives null in its place.
        super(context, (Activity) null, API_SPEC, GoogleApiDefaults.FACTORY, DefaultStrategy.DEFAULT_CONFIG);
    }

    static {
        ClientBuilder clientBuilder = new ClientBuilder();
        ClientKey clientKey = new ScopeOptions(6);
        CLIENT_KEY = clientKey;
        CLIENT_BUILDER = clientBuilder;
        API_SPEC = new ApiSpec("SmsRetriever.API", clientKey, clientBuilder);
    }
}

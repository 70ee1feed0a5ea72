/*
 * Builds Retrofit clients, one per remote service, each over its own OkHttpClient with fixed
 * timeouts, the platform trust manager, Gson conversion through the shared GSON instance and
 * RxJava 2 call adapters. Each hard-coded base URL first passes through baseUrl, so a system
 * property can send that client to another host while its path stays the same. One main-backend
 * client is cached in the static instance field behind getInstance and its aliases, while every
 * for... factory builds a fresh client on each call. Instance methods wrap ApiService calls into
 * Single values that run on SemaphoreConstants.TAKEN_SCHEDULER and deliver results on the Android
 * main thread.
 */
package unnamed;

import com.bellezo.app.framework.commonclass.CommonRequest;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClient {
    /**
     * The Retrofit this client wraps. api() and every wrapper build their ApiService from it, so
     * the base URL, timeouts and converters chosen by the factory apply to all of them.
     */
    public final Retrofit retrofit;

    // Uses the platform's default trust store for TLS connections
    public static void applySslContext(OkHttpClient.Builder builder) {
        // Initialising with a null KeyStore selects the system trust anchors. The cast assumes the
        // factory's first trust manager is an X509TrustManager, and the same manager is given to
        // both SSLContext.init and sslSocketFactory so that OkHttp checks certificates with it.
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            X509TrustManager trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
            builder.sslSocketFactory(sslContext.getSocketFactory(), trustManager);
        } catch (Exception e) {
            // Any failure, such as an unknown algorithm, a failed init or a failed cast, is only
            // printed. The builder then keeps OkHttp's default socket factory, and the client is
            // still built.
            e.printStackTrace();
        }
    }

    // Reads the app's models by their @AlternateNames JSON names.
    public static final Gson GSON = new GsonBuilder().setFieldNamingStrategy(new AlternateNamesStrategy()).create();

    /**
     * Cached main-backend client, filled lazily by getInstance. Because it is public and not
     * final, code outside getInstance can also replace it.
     */
    public static ApiClient instance;

    /**
     * A run sets -Dbellezo.api.base=http://127.0.0.1:PORT to reach the local stand-in server
     * (stubs/com/bellezo/stub/server) instead: scheme, host and port are replaced, the path is
     * kept. A server named by a fixed IP address is never called: without the setting it is
     * looked for on this machine.
     */
    public static String baseUrl(String url) {
        int pathStart = url.indexOf('/', url.indexOf("://") + 3);
        // The property is read on every call, so it must be set before a client is built. A client
        // that is already built keeps the URL it got.
        String base = System.getProperty("bellezo.api.base");
        if (base == null || base.isEmpty()) {
            String host = url.substring(url.indexOf("://") + 3, pathStart);
            // Only hosts made entirely of digits, dots and colons (a numeric address, optionally
            // with a port) are redirected. A host name that contains letters is returned
            // untouched.
            if (!host.matches("[0-9.:]+")) {
                return url;
            }
            // The port is kept, so a numeric host ending in :1339 becomes the loopback base with
            // :1339 appended. The scheme becomes http even if the URL used https, and a host with
            // no colon gets no port.
            base = "http://127.0.0.1" + (host.contains(":") ? host.substring(host.indexOf(':')) : "");
        }
        // The trailing slash is dropped because the kept path already starts with '/'. Without
        // this, a property ending in '/' would give '//api/v1/'.
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return base + url.substring(pathStart);
    }

    // The main backend client, built once.
    public static synchronized ApiClient getInstance() {
        // synchronized makes the null check and the assignment atomic, so concurrent first callers
        // all share the one main-backend client built here.
        if (instance == null) {
            instance = forOtozen();
        }
        return instance;
    }

    /**
     * Alias of getInstance. It returns the shared cached client, not a new one.
     */
    public static ApiClient getDefault() {
        return getInstance();
    }

    /**
     * Same cached client as getInstance.
     */
    public static ApiClient getApiInterface() {
        return getInstance();
    }

    /**
     * Same cached client as getInstance.
     */
    public static ApiClient apiInterface() {
        return getInstance();
    }

    /**
     * Unlike getInstance, this builds a new main-backend client, with its own OkHttpClient, on
     * every call.
     */
    public static ApiClient forMainServer() {
        return forOtozen();
    }

    /**
     * Also builds a fresh main-backend client on each call, not the cached one.
     */
    public static ApiClient forBuddyApi() {
        return forOtozen();
    }

    // Log files go to the upload server.
    public static ApiClient getFileClient() {
        // Returns a fresh client for the numeric-address server. With the property unset, its
        // requests go over http to this machine on that server's port (see baseUrl).
        return forDevServer();
    }

    /**
     * timeout is in seconds and is applied to read, connect, write and the whole call.
     */
    public static ApiClient withTimeout(long timeout) {
        return forNoonlight(timeout);
    }

    /**
     * Same as withTimeout; both build a new client on each call.
     */
    public static ApiClient create(long timeout) {
        return forNoonlight(timeout);
    }

    /**
     * This baseUrl is used as given, without the baseUrl() rewrite. Retrofit rejects it unless its
     * path ends in '/'.
     */
    public static ApiService getService(String baseUrl) {
        return forBaseUrl(baseUrl).api();
    }

    public static ApiClient forOtozen() {
        // The builder starts from a default client's settings, and each factory then sets all four
        // timeouts to one value.
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        builder.readTimeout(60L, TimeUnit.SECONDS);
        builder.connectTimeout(60L, TimeUnit.SECONDS);
        builder.writeTimeout(60L, TimeUnit.SECONDS);
        // callTimeout bounds the whole call, including connecting, redirects and reading the body.
        // A slow transfer therefore fails at 60 seconds even when each single read is quick.
        builder.callTimeout(60L, TimeUnit.SECONDS);
        // Of the factories, only this one and two others add a LoggingInterceptor, and each passes
        // its own argument (0 here).
        builder.addInterceptor(new LoggingInterceptor(0));
        // Runs on the builder before build(), so the resulting client carries the socket factory
        // and trust manager.
        applySslContext(builder);
        OkHttpClient okHttpClient = builder.build();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // Passed through baseUrl, so the bellezo.api.base property, when set, replaces the scheme
        // and host and keeps /api/v1/.
        retrofitBuilder.baseUrl(baseUrl("https://services.sampleco.example/api/v1/"));
        // The shared GSON makes responses and request bodies map through AlternateNamesStrategy.
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(GSON));
        // Lets ApiService methods return RxJava 2 types such as Single. Without it, those methods
        // would fail, because Retrofit would have no adapter for their return type.
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        retrofitBuilder.client(okHttpClient);
        Retrofit retrofit = retrofitBuilder.build();

        return new ApiClient(retrofit);
    }

    /**
     * 20-second timeouts and no logging interceptor. The host contains letters, so baseUrl
     * redirects it only when the property is set.
     */
    public static ApiClient forGoogleMaps() {
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        builder.readTimeout(20L, TimeUnit.SECONDS);
        builder.connectTimeout(20L, TimeUnit.SECONDS);
        builder.writeTimeout(20L, TimeUnit.SECONDS);
        builder.callTimeout(20L, TimeUnit.SECONDS);
        applySslContext(builder);
        OkHttpClient okHttpClient = builder.build();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(baseUrl("https://maps.googleapis.com/maps/api/"));
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(GSON));
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        retrofitBuilder.client(okHttpClient);
        Retrofit retrofit = retrofitBuilder.build();

        return new ApiClient(retrofit);
    }

    /**
     * Same 20-second limits as the factory above, with no interceptor.
     */
    public static ApiClient forOsrm() {
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        builder.readTimeout(20L, TimeUnit.SECONDS);
        builder.connectTimeout(20L, TimeUnit.SECONDS);
        builder.writeTimeout(20L, TimeUnit.SECONDS);
        builder.callTimeout(20L, TimeUnit.SECONDS);
        applySslContext(builder);
        OkHttpClient okHttpClient = builder.build();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(baseUrl("https://router.project-osrm.org/route/v1/"));
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(GSON));
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        retrofitBuilder.client(okHttpClient);
        Retrofit retrofit = retrofitBuilder.build();

        return new ApiClient(retrofit);
    }

    /**
     * 10-second limits, shared only with forSnapToRoadsApi.
     */
    public static ApiClient forRouting() {
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        builder.readTimeout(10L, TimeUnit.SECONDS);
        builder.connectTimeout(10L, TimeUnit.SECONDS);
        builder.writeTimeout(10L, TimeUnit.SECONDS);
        builder.callTimeout(10L, TimeUnit.SECONDS);
        applySslContext(builder);
        OkHttpClient okHttpClient = builder.build();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(baseUrl("https://api.tomtom.com/routing/1/calculateRoute/"));
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(GSON));
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        retrofitBuilder.client(okHttpClient);
        Retrofit retrofit = retrofitBuilder.build();

        return new ApiClient(retrofit);
    }

    /**
     * Same host as forRouting, but with a 60-second limit.
     */
    public static ApiClient forSnapToRoads() {
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        builder.readTimeout(60L, TimeUnit.SECONDS);
        builder.connectTimeout(60L, TimeUnit.SECONDS);
        builder.writeTimeout(60L, TimeUnit.SECONDS);
        builder.callTimeout(60L, TimeUnit.SECONDS);
        applySslContext(builder);
        OkHttpClient okHttpClient = builder.build();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(baseUrl("https://api.tomtom.com/snapToRoads/1/"));
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(GSON));
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        retrofitBuilder.client(okHttpClient);
        Retrofit retrofit = retrofitBuilder.build();

        return new ApiClient(retrofit);
    }

    /**
     * Differs from forSnapToRoads only in the hyphenated path and a 10-second limit instead of 60.
     */
    public static ApiClient forSnapToRoadsApi() {
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        builder.readTimeout(10L, TimeUnit.SECONDS);
        builder.connectTimeout(10L, TimeUnit.SECONDS);
        builder.writeTimeout(10L, TimeUnit.SECONDS);
        builder.callTimeout(10L, TimeUnit.SECONDS);
        applySslContext(builder);
        OkHttpClient okHttpClient = builder.build();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(baseUrl("https://api.tomtom.com/snap-to-roads/1/"));
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(GSON));
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        retrofitBuilder.client(okHttpClient);
        Retrofit retrofit = retrofitBuilder.build();

        return new ApiClient(retrofit);
    }

    /**
     * 8 seconds, the shortest fixed timeout in this class.
     */
    public static ApiClient forFoursquare() {
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        builder.readTimeout(8L, TimeUnit.SECONDS);
        builder.connectTimeout(8L, TimeUnit.SECONDS);
        builder.writeTimeout(8L, TimeUnit.SECONDS);
        builder.callTimeout(8L, TimeUnit.SECONDS);
        applySslContext(builder);
        OkHttpClient okHttpClient = builder.build();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(baseUrl("https://api.foursquare.com/v3/"));
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(GSON));
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        retrofitBuilder.client(okHttpClient);
        Retrofit retrofit = retrofitBuilder.build();

        return new ApiClient(retrofit);
    }

    public static ApiClient forHelpshift() {
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        builder.readTimeout(60L, TimeUnit.SECONDS);
        builder.connectTimeout(60L, TimeUnit.SECONDS);
        builder.writeTimeout(60L, TimeUnit.SECONDS);
        builder.callTimeout(60L, TimeUnit.SECONDS);
        // Passes 2 to LoggingInterceptor, unlike the 0 of the main backend and the 1 of the
        // timeout-taking factory.
        builder.addInterceptor(new LoggingInterceptor(2));
        applySslContext(builder);
        OkHttpClient okHttpClient = builder.build();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(baseUrl("https://api.helpshift.com/v1/sampleco/"));
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(GSON));
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        retrofitBuilder.client(okHttpClient);
        Retrofit retrofit = retrofitBuilder.build();

        return new ApiClient(retrofit);
    }

    /**
     * timeout is in seconds for all four limits. In OkHttp, 0 means no timeout and a negative
     * value throws IllegalArgumentException.
     */
    public static ApiClient forNoonlight(long timeout) {
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        builder.readTimeout(timeout, TimeUnit.SECONDS);
        builder.connectTimeout(timeout, TimeUnit.SECONDS);
        builder.writeTimeout(timeout, TimeUnit.SECONDS);
        builder.callTimeout(timeout, TimeUnit.SECONDS);
        builder.addInterceptor(new LoggingInterceptor(1));
        applySslContext(builder);
        OkHttpClient okHttpClient = builder.build();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(baseUrl("https://api.noonlight.com/dispatch/v1/"));
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(GSON));
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        retrofitBuilder.client(okHttpClient);
        Retrofit retrofit = retrofitBuilder.build();

        return new ApiClient(retrofit);
    }

    public static ApiClient forBaseUrl(String baseUrl) {
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        // Ten-minute limits, the longest here; forDevServer uses the same values.
        builder.readTimeout(10L, TimeUnit.MINUTES);
        builder.connectTimeout(10L, TimeUnit.MINUTES);
        builder.writeTimeout(10L, TimeUnit.MINUTES);
        builder.callTimeout(10L, TimeUnit.MINUTES);
        applySslContext(builder);
        OkHttpClient okHttpClient = builder.build();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(baseUrl);
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(GSON));
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        retrofitBuilder.client(okHttpClient);
        Retrofit retrofit = retrofitBuilder.build();

        return new ApiClient(retrofit);
    }

    public static ApiClient forDevServer() {
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        builder.readTimeout(10L, TimeUnit.MINUTES);
        builder.connectTimeout(10L, TimeUnit.MINUTES);
        builder.writeTimeout(10L, TimeUnit.MINUTES);
        builder.callTimeout(10L, TimeUnit.MINUTES);
        applySslContext(builder);
        OkHttpClient okHttpClient = builder.build();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // A numeric host, so with the property unset, baseUrl sends these requests over http to
        // this machine on the same port.
        retrofitBuilder.baseUrl(baseUrl("http://203.0.113.10:1339/api/v1/"));
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(GSON));
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        retrofitBuilder.client(okHttpClient);
        Retrofit retrofit = retrofitBuilder.build();

        return new ApiClient(retrofit);
    }

    /**
     * Stores the Retrofit without checks, so any Retrofit works here, including one built by hand.
     */
    public ApiClient(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    public final ApiService api() {
        // Creates a new ApiService proxy on every call. Each wrapper below calls this, so none of
        // them keeps a service object between calls.
        return this.retrofit.create(ApiService.class);
    }

    public final ApiService getApi() {
        // Alias of api(), like the four methods that follow.
        return api();
    }

    public final ApiService getService() {
        return api();
    }

    public final ApiService getApiService() {
        return api();
    }

    public final ApiService buddyApi() {
        return api();
    }

    public final ApiService getNoonlightService() {
        return api();
    }

    public final Single fetchProfile(CommonRequest commonRequest) {
        // Only userId is sent; the other fields of the request are ignored here.
        Single single = api().fetchProfile(commonRequest.userId);
        // Nothing is sent until the Single is subscribed. subscribeOn puts the request on
        // SemaphoreConstants.TAKEN_SCHEDULER, and observeOn moves the result and any error to the
        // Android main thread, so subscribers may touch views.
        return single.subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER).observeOn(AndroidSchedulers.mainThread());
    }

    public final Single fetchBuddy(CommonRequest commonRequest) {
        // Sends userId and userBuddyId, and runs on the same schedulers as every Single wrapper
        // here.
        return api().fetchBuddy(commonRequest.userId, commonRequest.userBuddyId).subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER).observeOn(AndroidSchedulers.mainThread());
    }

    public final Single fetchBuddyStatus(CommonRequest commonRequest) {
        // A null userBuddyId is replaced by an empty string on the caller's own request object, so
        // the caller still sees the change after this returns.
        if (commonRequest.userBuddyId == null) {
            commonRequest.userBuddyId = "";
        }
        return api().fetchBuddyStatus(commonRequest.userId, commonRequest.userBuddyId).subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER).observeOn(AndroidSchedulers.mainThread());
    }

    public final Single fetchData(CommonRequest commonRequest) {
        // Passes the whole CommonRequest rather than chosen fields.
        return api().fetchData(commonRequest).subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER).observeOn(AndroidSchedulers.mainThread());
    }

    public final Single postRequest(CommonRequest commonRequest) {
        return api().postRequest(commonRequest).subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER).observeOn(AndroidSchedulers.mainThread());
    }

    public final Single autocomplete(CommonRequest commonRequest) {
        // Sends only input and key.
        return api().autocomplete(commonRequest.input, commonRequest.key).subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER).observeOn(AndroidSchedulers.mainThread());
    }

    public final Single fetchDetails(CommonRequest commonRequest) {
        return api().fetchDetails(commonRequest).subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER).observeOn(AndroidSchedulers.mainThread());
    }

    public final Single fetchPlaceDetails(CommonRequest commonRequest) {
        // Sends only placeId and key.
        return api().fetchPlaceDetails(commonRequest.placeId, commonRequest.key).subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER).observeOn(AndroidSchedulers.mainThread());
    }

    public final Single fetchUser(CommonRequest commonRequest) {
        return api().fetchUser(commonRequest.userId).subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER).observeOn(AndroidSchedulers.mainThread());
    }

    public final Single updateRequest(CommonRequest commonRequest) {
        return api().updateRequest(commonRequest).subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER).observeOn(AndroidSchedulers.mainThread());
    }

    public final Single submitRequest(CommonRequest commonRequest) {
        return api().submitRequest(commonRequest).subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER).observeOn(AndroidSchedulers.mainThread());
    }

    public final Single updateDrivingMode(CommonRequest commonRequest) {
        // Sends only userId and drivingModeType.
        return api().updateDrivingMode(commonRequest.userId, commonRequest.drivingModeType).subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER).observeOn(AndroidSchedulers.mainThread());
    }

    public final Single uploadFile(String url, RequestBody body) {
        // url and body are handed to ApiService as given.
        return api().uploadFile(url, body).subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER).observeOn(AndroidSchedulers.mainThread());
    }

    // Plain Call: the caller enqueues it.
    public final Call uploadImage(String url, RequestBody body) {
        // No scheduler is applied here. The thread it runs on depends on whether the caller uses
        // execute() or enqueue().
        return api().uploadImage(url, body);
    }

    public final Single addLocation(CommonRequest commonRequest) {
        return api().addLocation(commonRequest).subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER).observeOn(AndroidSchedulers.mainThread());
    }

    public final Single checkContacts(CommonRequest commonRequest) {
        return api().checkContacts(commonRequest).subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER).observeOn(AndroidSchedulers.mainThread());
    }

    public final Single syncContacts(CommonRequest commonRequest) {
        // Same wrapping as the other calls that take the whole request object.
        return api().syncContacts(commonRequest).subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER).observeOn(AndroidSchedulers.mainThread());
    }

    public final Single sendLocationResponse(CommonRequest commonRequest) {
        return api().sendLocationResponse(commonRequest).subscribeOn(SemaphoreConstants.TAKEN_SCHEDULER).observeOn(AndroidSchedulers.mainThread());
    }
}

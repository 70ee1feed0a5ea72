package unnamed;

import com.bellezo.app.framework.commonclass.CommonRequest;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

/**
 * Builds Retrofit clients for each backend. Only the base URL, the timeouts and the optional
 * logging interceptor differ between them.
 */
public final class ApiClient {
    public final Retrofit retrofit;

    // Uses the platform's default trust store for TLS connections
    public static void applySslContext(OkHttpClient.Builder builder) {
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            // Takes the first trust manager and casts it to X509.
            X509TrustManager trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
            builder.sslSocketFactory(sslContext.getSocketFactory(), trustManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static ApiClient forOtozen() {
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        // A 60 s limit applies to read, connect, write and the whole call alike.
        builder.readTimeout(60L, TimeUnit.SECONDS);
        builder.connectTimeout(60L, TimeUnit.SECONDS);
        builder.writeTimeout(60L, TimeUnit.SECONDS);
        builder.callTimeout(60L, TimeUnit.SECONDS);
        // The interceptor's argument differs per client: 0 here, 2 for Helpshift, 1 for Noonlight.
        // Clients without one get no request logging.
        builder.addInterceptor(new LoggingInterceptor(0));
        applySslContext(builder);
        OkHttpClient okHttpClient = builder.build();

        RetrofitBuilder retrofitBuilder = new RetrofitBuilder();
        retrofitBuilder.baseUrl("https://services.sampleco.example/api/v1/");
        retrofitBuilder.factories.add(HttpLogger.create());
        retrofitBuilder.addModule(new DefaultModule(1));
        retrofitBuilder.client(okHttpClient);
        Retrofit retrofit = retrofitBuilder.build();

        return new ApiClient(retrofit);
    }

    public static ApiClient forGoogleMaps() {
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        // Map and routing lookups use shorter 20 s limits.
        builder.readTimeout(20L, TimeUnit.SECONDS);
        builder.connectTimeout(20L, TimeUnit.SECONDS);
        builder.writeTimeout(20L, TimeUnit.SECONDS);
        builder.callTimeout(20L, TimeUnit.SECONDS);
        applySslContext(builder);
        OkHttpClient okHttpClient = builder.build();

        RetrofitBuilder retrofitBuilder = new RetrofitBuilder();
        retrofitBuilder.baseUrl("https://maps.googleapis.com/maps/api/");
        retrofitBuilder.factories.add(HttpLogger.create());
        retrofitBuilder.addModule(new DefaultModule(1));
        retrofitBuilder.client(okHttpClient);
        Retrofit retrofit = retrofitBuilder.build();

        return new ApiClient(retrofit);
    }

    public static ApiClient forOsrm() {
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        builder.readTimeout(20L, TimeUnit.SECONDS);
        builder.connectTimeout(20L, TimeUnit.SECONDS);
        builder.writeTimeout(20L, TimeUnit.SECONDS);
        builder.callTimeout(20L, TimeUnit.SECONDS);
        applySslContext(builder);
        OkHttpClient okHttpClient = builder.build();

        RetrofitBuilder retrofitBuilder = new RetrofitBuilder();
        retrofitBuilder.baseUrl("https://router.project-osrm.org/route/v1/");
        retrofitBuilder.factories.add(HttpLogger.create());
        retrofitBuilder.addModule(new DefaultModule(1));
        retrofitBuilder.client(okHttpClient);
        Retrofit retrofit = retrofitBuilder.build();

        return new ApiClient(retrofit);
    }

    public static ApiClient forRouting() {
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        builder.readTimeout(10L, TimeUnit.SECONDS);
        builder.connectTimeout(10L, TimeUnit.SECONDS);
        builder.writeTimeout(10L, TimeUnit.SECONDS);
        builder.callTimeout(10L, TimeUnit.SECONDS);
        applySslContext(builder);
        OkHttpClient okHttpClient = builder.build();

        RetrofitBuilder retrofitBuilder = new RetrofitBuilder();
        retrofitBuilder.baseUrl("https://api.tomtom.com/routing/1/calculateRoute/");
        retrofitBuilder.factories.add(HttpLogger.create());
        retrofitBuilder.addModule(new DefaultModule(1));
        retrofitBuilder.client(okHttpClient);
        Retrofit retrofit = retrofitBuilder.build();

        return new ApiClient(retrofit);
    }

    public static ApiClient forSnapToRoads() {
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        builder.readTimeout(60L, TimeUnit.SECONDS);
        builder.connectTimeout(60L, TimeUnit.SECONDS);
        builder.writeTimeout(60L, TimeUnit.SECONDS);
        builder.callTimeout(60L, TimeUnit.SECONDS);
        applySslContext(builder);
        OkHttpClient okHttpClient = builder.build();

        RetrofitBuilder retrofitBuilder = new RetrofitBuilder();
        retrofitBuilder.baseUrl("https://api.tomtom.com/snapToRoads/1/");
        retrofitBuilder.factories.add(HttpLogger.create());
        retrofitBuilder.addModule(new DefaultModule(1));
        retrofitBuilder.client(okHttpClient);
        Retrofit retrofit = retrofitBuilder.build();

        return new ApiClient(retrofit);
    }

    public static ApiClient forSnapToRoadsApi() {
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        builder.readTimeout(10L, TimeUnit.SECONDS);
        builder.connectTimeout(10L, TimeUnit.SECONDS);
        builder.writeTimeout(10L, TimeUnit.SECONDS);
        builder.callTimeout(10L, TimeUnit.SECONDS);
        applySslContext(builder);
        OkHttpClient okHttpClient = builder.build();

        RetrofitBuilder retrofitBuilder = new RetrofitBuilder();
        retrofitBuilder.baseUrl("https://api.tomtom.com/snap-to-roads/1/");
        retrofitBuilder.factories.add(HttpLogger.create());
        retrofitBuilder.addModule(new DefaultModule(1));
        retrofitBuilder.client(okHttpClient);
        Retrofit retrofit = retrofitBuilder.build();

        return new ApiClient(retrofit);
    }

    public static ApiClient forFoursquare() {
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        // This client has the shortest limits, at 8 s.
        builder.readTimeout(8L, TimeUnit.SECONDS);
        builder.connectTimeout(8L, TimeUnit.SECONDS);
        builder.writeTimeout(8L, TimeUnit.SECONDS);
        builder.callTimeout(8L, TimeUnit.SECONDS);
        applySslContext(builder);
        OkHttpClient okHttpClient = builder.build();

        RetrofitBuilder retrofitBuilder = new RetrofitBuilder();
        retrofitBuilder.baseUrl("https://api.foursquare.com/v3/");
        retrofitBuilder.factories.add(HttpLogger.create());
        retrofitBuilder.addModule(new DefaultModule(1));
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
        builder.addInterceptor(new LoggingInterceptor(2));
        applySslContext(builder);
        OkHttpClient okHttpClient = builder.build();

        RetrofitBuilder retrofitBuilder = new RetrofitBuilder();
        retrofitBuilder.baseUrl("https://api.helpshift.com/v1/sampleco/");
        retrofitBuilder.factories.add(HttpLogger.create());
        retrofitBuilder.addModule(new DefaultModule(1));
        retrofitBuilder.client(okHttpClient);
        Retrofit retrofit = retrofitBuilder.build();

        return new ApiClient(retrofit);
    }

    /**
     * Every phase, and the call as a whole, takes the caller's value in seconds.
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

        RetrofitBuilder retrofitBuilder = new RetrofitBuilder();
        retrofitBuilder.baseUrl("https://api.noonlight.com/dispatch/v1/");
        retrofitBuilder.factories.add(HttpLogger.create());
        retrofitBuilder.addModule(new DefaultModule(1));
        retrofitBuilder.client(okHttpClient);
        Retrofit retrofit = retrofitBuilder.build();

        return new ApiClient(retrofit);
    }

    /**
     * Limits here are in minutes, not seconds, for long transfers; baseUrl must end with '/' as
     * Retrofit requires.
     */
    public static ApiClient forBaseUrl(String baseUrl) {
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        builder.readTimeout(10L, TimeUnit.MINUTES);
        builder.connectTimeout(10L, TimeUnit.MINUTES);
        builder.writeTimeout(10L, TimeUnit.MINUTES);
        builder.callTimeout(10L, TimeUnit.MINUTES);
        applySslContext(builder);
        OkHttpClient okHttpClient = builder.build();

        RetrofitBuilder retrofitBuilder = new RetrofitBuilder();
        retrofitBuilder.baseUrl(baseUrl);
        retrofitBuilder.factories.add(HttpLogger.create());
        retrofitBuilder.addModule(new DefaultModule(1));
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

        RetrofitBuilder retrofitBuilder = new RetrofitBuilder();
        // Plain HTTP, so the SSL context set above is not used for this host.
        retrofitBuilder.baseUrl("http://203.0.113.10:1339/api/v1/");
        retrofitBuilder.factories.add(HttpLogger.create());
        retrofitBuilder.addModule(new DefaultModule(1));
        retrofitBuilder.client(okHttpClient);
        Retrofit retrofit = retrofitBuilder.build();

        return new ApiClient(retrofit);
    }

    public ApiClient(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    /**
     * Each call creates a new service proxy from the stored Retrofit instance.
     */
    public final ApiService api() {
        return (ApiService) this.retrofit.b(ApiService.class);
    }

    public final io.reactivex.internal.operators.single.c fetchProfile(CommonRequest commonRequest) {
        io.reactivex.internal.operators.single.c single = api().fetchProfile(commonRequest.userId);
        // Every request subscribes on one scheduler and delivers results on the Android main
        // thread; all the methods below follow this pattern.
        return single.g(SemaphoreConstants.TAKEN_SCHEDULER).c(AndroidSchedulers.a());
    }

    public final io.reactivex.internal.operators.single.c fetchBuddy(CommonRequest commonRequest) {
        io.reactivex.internal.operators.single.c single = api().fetchBuddy(commonRequest.userId, commonRequest.userBuddyId);
        return single.g(SemaphoreConstants.TAKEN_SCHEDULER).c(AndroidSchedulers.a());
    }

    public final io.reactivex.internal.operators.single.c fetchBuddyStatus(CommonRequest commonRequest) {
        // A null buddy id is replaced with "" before the call, which also changes the caller's
        // request object.
        if (commonRequest.userBuddyId == null) {
            commonRequest.userBuddyId = "";
        }
        io.reactivex.internal.operators.single.c single = api().fetchBuddyStatus(commonRequest.userId, commonRequest.userBuddyId);
        return single.g(SemaphoreConstants.TAKEN_SCHEDULER).c(AndroidSchedulers.a());
    }

    public final io.reactivex.internal.operators.single.c fetchData(CommonRequest commonRequest) {
        io.reactivex.internal.operators.single.c single = api().fetchData(commonRequest);
        return single.g(SemaphoreConstants.TAKEN_SCHEDULER).c(AndroidSchedulers.a());
    }

    public final io.reactivex.internal.operators.single.c postRequest(CommonRequest commonRequest) {
        io.reactivex.internal.operators.single.c single = api().postRequest(commonRequest);
        return single.g(SemaphoreConstants.TAKEN_SCHEDULER).c(AndroidSchedulers.a());
    }

    public final io.reactivex.internal.operators.single.c autocomplete(CommonRequest commonRequest) {
        io.reactivex.internal.operators.single.c single = api().autocomplete(commonRequest.input, commonRequest.key);
        return single.g(SemaphoreConstants.TAKEN_SCHEDULER).c(AndroidSchedulers.a());
    }

    public final io.reactivex.internal.operators.single.c fetchDetails(CommonRequest commonRequest) {
        io.reactivex.internal.operators.single.c single = api().fetchDetails(commonRequest);
        return single.g(SemaphoreConstants.TAKEN_SCHEDULER).c(AndroidSchedulers.a());
    }

    public final io.reactivex.internal.operators.single.c fetchPlaceDetails(CommonRequest commonRequest) {
        io.reactivex.internal.operators.single.c single = api().fetchPlaceDetails(commonRequest.placeId, commonRequest.key);
        return single.g(SemaphoreConstants.TAKEN_SCHEDULER).c(AndroidSchedulers.a());
    }

    public final io.reactivex.internal.operators.single.c fetchUser(CommonRequest commonRequest) {
        io.reactivex.internal.operators.single.c single = api().fetchUser(commonRequest.userId);
        return single.g(SemaphoreConstants.TAKEN_SCHEDULER).c(AndroidSchedulers.a());
    }

    public final io.reactivex.internal.operators.single.c updateRequest(CommonRequest commonRequest) {
        io.reactivex.internal.operators.single.c single = api().updateRequest(commonRequest);
        return single.g(SemaphoreConstants.TAKEN_SCHEDULER).c(AndroidSchedulers.a());
    }

    public final io.reactivex.internal.operators.single.c submitRequest(CommonRequest commonRequest) {
        io.reactivex.internal.operators.single.c single = api().submitRequest(commonRequest);
        return single.g(SemaphoreConstants.TAKEN_SCHEDULER).c(AndroidSchedulers.a());
    }

    public final io.reactivex.internal.operators.single.c updateDrivingMode(CommonRequest commonRequest) {
        io.reactivex.internal.operators.single.c single = api().updateDrivingMode(commonRequest.userId, commonRequest.drivingModeType);
        return single.g(SemaphoreConstants.TAKEN_SCHEDULER).c(AndroidSchedulers.a());
    }

    /**
     * url is passed to the service along with the body, so it is not tied to the base URL.
     */
    public final io.reactivex.internal.operators.single.c uploadFile(String url, RequestBody body) {
        io.reactivex.internal.operators.single.c single = api().uploadFile(url, body);
        return single.g(SemaphoreConstants.TAKEN_SCHEDULER).c(AndroidSchedulers.a());
    }
}

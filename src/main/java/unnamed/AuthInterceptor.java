/*
 * Attaches authentication and client headers to outgoing OkHttp requests, makes sure the
 * Authorization value is not an expired JWT before sending, and post-processes every response.
 * intercept builds the headers, swaps in a fresh token when needed and sends the request, with
 * extra attempts for a few endpoints. Each response then goes to handleResponse, which logs it,
 * logs out on 403, coordinates one token refresh on 401, resends 503s and shows server messages,
 * and otherwise resends with headers reread from preferences. Token fetches go through
 * fetchFirebaseToken. tokenRequested is guarded by tokenLock, refreshingToken by retryLock, and
 * one shared instance comes from getInstance.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.appsflyer.AppsFlyerLib;
import com.auth0.android.jwt.DecodeException;
import com.auth0.android.jwt.JWT;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.bellezo.app.activities.application.App;
import com.bellezo.app.framework.APILogCSVResponse;
import com.bellezo.app.framework.BaseModelClass;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import retrofit2.Invocation;

public final class AuthInterceptor {
    /**
     * Serialises the expiry check and token fetch in intercept, so concurrent requests queue
     * behind one fetch instead of each starting their own.
     */
    public final Object tokenLock = new Object();

    /**
     * Guards refreshingToken and is the monitor that threads waiting for a 401-triggered refresh
     * sleep on.
     */
    public final Object retryLock = new Object();
    public boolean refreshingToken = false,tokenRequested = false;
    public static AuthInterceptor instance = null;

    /**
     * Creates the single instance lazily; locking on the class object makes the null check and the
     * assignment one atomic step across threads.
     */
    public static AuthInterceptor getInstance() {
        synchronized (AuthInterceptor.class) {
            if (instance == null) {
                instance = new AuthInterceptor();
            }
            return instance;
        }

    }

    /**
     * Values are read from preferences on every call, so calling this again after a token refresh
     * picks up the current ACCESS_TOKEN and LOGIN_SESSION_TOKEN; missing preferences become empty
     * header values.
     */
    public static Request.Builder buildRequestHeaders(Interceptor.Chain chain) {
        Request.Builder requestBuilder = chain.request().newBuilder();
        requestBuilder.addHeader("Authorization", PrefsHelper.getString("ACCESS_TOKEN",""));
        requestBuilder.addHeader("LoginSessionId", PrefsHelper.getString("LOGIN_SESSION_TOKEN",""));
        requestBuilder.addHeader("AppVersion", "284");

        requestBuilder.addHeader("DeviceType", AppUtils.getDeviceInfo());
        requestBuilder.addHeader("APIVersion", "8");

        String appsflyerId = AppsFlyerLib.getInstance().getAppsFlyerUID(App.instance);
        // OkHttp rejects a null header value, so a missing AppsFlyer ID is sent as an empty
        // string.
        if(appsflyerId==null)
            appsflyerId = "";
        requestBuilder.addHeader("AppsFlyerUID", appsflyerId);

        return requestBuilder;
    }

    /**
     * Order matters: headers are built first, the token is checked under tokenLock, and only then
     * is the request sent, so no request leaves with a token already known to be expired.
     * manageUserTrip and the two location endpoints get up to two guarded attempts before the
     * final unguarded one, whose IOException reaches the caller.
     */
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        String methodName = "";
        Request.Builder requestBuilder = buildRequestHeaders(chain);
        try{
            // The endpoint name is the third path segment, e.g. /api/v2/getAllLocations gives
            // getAllLocations; a shorter path throws, is caught, and leaves methodName empty, so
            // no special retry applies.
            methodName = chain.request().url().pathSegments().get(2);
        }catch (Exception e){
            e.printStackTrace();
        }
        synchronized (tokenLock) {
            String accessToken = PrefsHelper.getString("ACCESS_TOKEN", "");

            // Starts true so an empty or undecodable token is treated as expired and replaced.
            boolean hasExpired = true;
            if (!accessToken.isEmpty()) {
                try {
                    JWT jwt = new JWT(accessToken);
                    // Zero leeway: the token counts as expired the moment its exp claim is
                    // reached.
                    hasExpired = jwt.isExpired(0);
                } catch (DecodeException e) {
                    e.printStackTrace();
                }
            }

            if (hasExpired) {
                if (!this.tokenRequested) {
                    // The fetch runs while tokenLock is held, so other threads entering this block
                    // wait for it and then recheck the stored token themselves.
                    tokenRequested = true;
                    // header() replaces the Authorization value added by buildRequestHeaders
                    // instead of adding a second one; when the fetch fails, fetchFirebaseToken
                    // hands back the stored token.
                    requestBuilder.header("Authorization", fetchFirebaseToken());
                    tokenRequested = false;
                    tokenLock.notifyAll();
                } else {
                    try {
                        tokenLock.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // The woken thread reads the token from preferences rather than getting the
                    // value returned to the fetching thread.
                    requestBuilder.header("Authorization", PrefsHelper.getString("ACCESS_TOKEN",""));
                }
            } else {
                requestBuilder.header("Authorization", PrefsHelper.getString("ACCESS_TOKEN",""));
            }
        }

        // Each guarded attempt closes a non-200 response before the next send, since OkHttp needs
        // it closed before proceed is called again; an IOException is swallowed so the next
        // attempt still runs. E.g. two 500s log two failures and the third send's response is
        // returned.
        if("manageUserTrip".equalsIgnoreCase(methodName)){
            try {
                Response response = chain.proceed(requestBuilder.build());
                response = handleResponse(chain,response,requestBuilder,0);
                if (response.code() == 200)
                    return response;
                else{
                    AppLogger.logEvent("change_busy_mode_response","ChangeBusyModeResponse API Failure FirstTime response code "+response.code());
                    response.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                Response response = chain.proceed(requestBuilder.build());
                response = handleResponse(chain,response,requestBuilder,0);
                if (response.code() == 200)
                    return response;
                else{
                    AppLogger.logEvent("change_busy_mode_response","ChangeBusyModeResponse API Failure SecondTime response code "+response.code());
                    response.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }else{
            if("getSharedLocations".equalsIgnoreCase(methodName) || "getAllLocations".equalsIgnoreCase(methodName)){
                try {
                    Response response = chain.proceed(requestBuilder.build());
                    response = handleResponse(chain,response,requestBuilder,0);
                    if (response.code() == 200)
                        return response;
                    response.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    Response response = chain.proceed(requestBuilder.build());
                    response = handleResponse(chain,response,requestBuilder,0);
                    if (response.code() == 200)
                        return response;
                    response.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Final send, reached for every other endpoint or after the guarded attempts failed; its
        // response is returned whatever its status code.
        Response response = chain.proceed(requestBuilder.build());
        response = handleResponse(chain,response,requestBuilder,0);

        if("manageUserTrip".equalsIgnoreCase(methodName) && response.code() != 200){
            AppLogger.logEvent("change_busy_mode_response","ChangeBusyModeResponse API Failure ThirdTime response code "+response.code());
        }

        return response;

    }

    /**
     * Returns the response the caller should use; retryNumber counts 503 resends only. Branch
     * order matters: 200 and 403 are checked before the refresh wait, so they return even while
     * another thread is refreshing. Every path that does not return early ends by closing the
     * response and sending the request once more.
     */
    public final Response handleResponse(Interceptor.Chain chain,Response response,Request.Builder requestBuilder,int retryNumber) throws IOException {
        if(response != null){
            DecimalFormat df = AppUtils.distanceFormat;
            // Logging is opt-in through the API_SOCKET_LOG preference.
            if(PrefsHelper.getBoolean("API_SOCKET_LOG", false)){
                try {
                    ResponseBody responseBody = response.body();
                    BufferedSource source = responseBody.source();
                    source.request(Long.MAX_VALUE); // Buffer the entire body
                    // Reads a clone of the buffered bytes, so the caller can still consume the
                    // body after logging.
                    String respString = source.getBuffer().clone().readString(StandardCharsets.UTF_8);

                    APILogCSVResponse apiLogCSVResponse = new APILogCSVResponse();
                    apiLogCSVResponse.type = "API";
                    apiLogCSVResponse.method = response.request().method();
                    // CSV quoting: each field is wrapped in quotes and inner quotes are doubled,
                    // e.g. a"b becomes "a""b".
                    apiLogCSVResponse.url = "\"" + response.request().url().toString().replace("\"","\"\"") + "\"";
                    apiLogCSVResponse.requestParam = "\"" + App.gson.toJson(chain.request().tag(Invocation.class).arguments()).replace("\"","\"\"") + "\"";
                    apiLogCSVResponse.response = "\"" + respString.replace("\"","\"\"") + "\"";
                    AppLogger.writeApiLog(apiLogCSVResponse);
                    App.gson.toJson(apiLogCSVResponse);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }


        if (response != null && response.code() == 200) {
            return response;
        }else if (response != null && response.code() == 403) {
            // A 403 ends the session and hands the response back as it is, without a resend.
            App.instance.logout();
            return response;
        }else if(refreshingToken){
            synchronized (retryLock) {
                try {
                    // The loop re-checks the flag after every wake-up, so a spurious wake-up does
                    // not end the wait early.
                    while (refreshingToken)
                        retryLock.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }else if (response != null && response.code() == 401) {
            boolean refresh;
            // Test-and-set under retryLock, so exactly one thread claims the refresh and the
            // others see the flag and wait.
            synchronized (retryLock) {
                refresh = !refreshingToken;
                refreshingToken = true;
            }
            if (refresh) {
                // Runs outside retryLock so other threads can take the lock to check the flag and
                // wait while this fetch, which can last up to ten seconds, is under way.
                fetchFirebaseToken();
                synchronized (retryLock) {
                    // Clearing the flag and notifyAll happen under the same lock the waiters check
                    // it with, so no waiter misses the wake-up.
                    refreshingToken = false;
                    retryLock.notifyAll();
                }
            } else {
                synchronized (retryLock) {
                    try {
                        while (refreshingToken)
                            retryLock.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        else if(response != null){
            try {
                String responseBodyStr = "";
                ResponseBody responseBody = response.body();
                if(responseBody!=null) {
                    BufferedSource source = responseBody.source();
                    try {
                        source.request(Long.MAX_VALUE); // Buffer the entire body
                        Buffer buffer = source.getBuffer();
                        // UTF-8 is the default; a charset named in Content-Type overrides it.
                        Charset charset = Charset.forName("UTF-8");
                        MediaType contentType = responseBody.contentType();
                        if (contentType != null) {
                            charset = contentType.charset(charset);
                        }
                        if(charset!=null){
                            responseBodyStr = buffer.clone().readString(charset);
                        }
                    }catch (IOException e){
                        e.printStackTrace();
                    }
                }

                if (!responseBodyStr.isEmpty()) {
                    BaseModelClass model = App.gson.fromJson(BaseModelClass.class, responseBodyStr);
                    if (model != null){
                        // A 503 is resent while retryNumber is 0, 1 or 2, so at most three resends
                        // follow the first response; any other 5xx, or a fourth 503, posts
                        // AnalyticsDispatchTask to the main thread and returns the response.
                        if(response.code()>=500){
                            // Retry "service unavailable" a few times before giving up
                            if(response.code()==503 && retryNumber<=2){
                                // Closed before the resend, as at the end of this method.
                                response.close();
                                return handleResponse(chain,chain.proceed(requestBuilder.build()),requestBuilder,retryNumber+1);
                            }
                            new Handler(Looper.getMainLooper()).post(new AnalyticsDispatchTask(7));
                        }else if(!model.msg.isEmpty())
                            new Handler(Looper.getMainLooper()).post(new LayoutRunnable(model, 2));
                        // Returned with its body still readable, because only a clone of the
                        // buffer was consumed.
                        return response;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Rebuilt from the original request with headers read afresh from preferences. This
        // response does not go through handleResponse. The response that led here is closed
        // first: OkHttp makes no new request while it is open.
        if (response != null) {
            response.close();
        }
        return chain.proceed(buildRequestHeaders(chain).build());
    }

    /**
     * Returns a new token, or on any failure the token already stored, so callers always receive a
     * string, possibly empty. When f is null it logs out first and returns the stored token.
     */
    public static String fetchFirebaseToken() {

        String accessToken = PrefsHelper.getString("ACCESS_TOKEN", "");

        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        FirebaseUser firebaseUser = firebaseAuth.f;
        if(firebaseUser==null){
            App.instance.logout();
            return accessToken;
        }

        Object retryToken = new Object();
        // One-element arrays give the listeners writable slots shared with this method; retryToken
        // is passed to each listener and is the object this method waits on.
        String[] idToken = {null};
        boolean[] isNetworkError = {false};

        FirebaseAuth.getInstance(firebaseUser.D0()).b(firebaseUser)
                .addOnCompleteListener(new SendTask(idToken,isNetworkError,retryToken,7))
                .addOnFailureListener(new TokenAbortListener(isNetworkError,retryToken))
                .addOnCanceledListener(new TokenAbortListener(isNetworkError,retryToken));
        // Wait up to ten seconds for the listeners to deliver a fresh token
        synchronized (retryToken) {
            try {
                retryToken.wait(10000);
            } catch (InterruptedException e) {
                return accessToken;
            }

        }
        if (isNetworkError[0]) {
            return accessToken;
        }

        // A null idToken means no token arrived within the wait, including a timeout, so the
        // stored token is returned instead.
        if(idToken[0]==null){
            return accessToken;
        }

        return idToken[0];
    }

}

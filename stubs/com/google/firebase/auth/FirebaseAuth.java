// Stand-in for Firebase Auth's FirebaseAuth (firebase-auth is not served here): phone sign-in without Google's servers.
package com.google.firebase.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import com.google.android.gms.internal.firebase_auth_api.zzagl;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.internal.zzad;
import com.google.firebase.auth.internal.zzz;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Phone number sign-in. Sending a code writes it to the log (tag FirebaseAuth, and standard output)
 * instead of an SMS; signing in takes a code only when it matches the one sent for that
 * verification id, and makes the user for that phone number the current user, with an ID token
 * (a JWT, signed with HS256 by a key kept on this device, valid one hour). The user and the key
 * are kept in the app's shared preferences when a FirebaseApp is initialized.
 */
public class FirebaseAuth {
    private static final String TAG = "FirebaseAuth";
    private static final Pattern E164 = Pattern.compile("\\+[0-9]{7,15}");
    private static final long TOKEN_LIFETIME_SECONDS = 3600;
    private static final Map<String, FirebaseAuth> instances = new HashMap<>();
    private static final SecureRandom random = new SecureRandom();

    private final FirebaseApp app;
    private final SharedPreferences prefs;
    private final byte[] tokenKey;
    private final FirebaseAuthSettings settings = new FirebaseAuthSettings();
    /** verification id -> {phone number, code} of the codes sent and not yet used */
    private final Map<String, String[]> sentCodes = new ConcurrentHashMap<>();

    /** The signed-in user, null when nobody is signed in. */
    public FirebaseUser f;
    /** Runs the phone verification callbacks: on the main thread. */
    public final Executor x;

    private FirebaseAuth(FirebaseApp app) {
        this.app = app;
        Handler main = new Handler(Looper.getMainLooper());
        this.x = main::post;
        this.prefs = app == null ? null
                : app.getApplicationContext().getSharedPreferences("firebase_auth_" + app.getName(), Context.MODE_PRIVATE);
        String key = prefs == null ? null : prefs.getString("token_key", null);
        if (key == null) {
            byte[] fresh = new byte[32];
            random.nextBytes(fresh);
            key = Base64.encodeToString(fresh, Base64.NO_WRAP);
            if (prefs != null) {
                prefs.edit().putString("token_key", key).apply();
            }
        }
        this.tokenKey = Base64.decode(key, Base64.NO_WRAP);
        this.f = restoreUser();
    }

    public static FirebaseAuth getInstance() {
        FirebaseApp app;
        try {
            app = FirebaseApp.getInstance();
        } catch (IllegalStateException notInitialized) {
            app = null;
        }
        return getInstance(app);
    }

    public static FirebaseAuth getInstance(FirebaseApp app) {
        String name = app == null ? FirebaseApp.DEFAULT_APP_NAME : app.getName();
        synchronized (instances) {
            FirebaseAuth auth = instances.get(name);
            if (auth == null) {
                auth = new FirebaseAuth(app);
                instances.put(name, auth);
            }
            return auth;
        }
    }

    public FirebaseUser getCurrentUser() {
        return f;
    }

    public FirebaseAuthSettings e() {
        return settings;
    }

    /**
     * Sends a verification code to the options' phone number: the code is logged, then onCodeSent
     * gets the verification id, and onCodeAutoRetrievalTimeOut follows when the timeout is over. A
     * number not in international format (+ and 7 to 15 digits) fails verification.
     */
    public static void c(PhoneAuthOptions options) {
        FirebaseAuth auth = options.auth;
        PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks = options.callbacks;
        String phoneNumber = options.phoneNumber.replaceAll("[\\s()-]", "");
        if (!E164.matcher(phoneNumber).matches()) {
            FirebaseException error = new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_PHONE_NUMBER",
                    "The format of the phone number provided is incorrect: " + options.phoneNumber);
            options.executor.execute(() -> callbacks.onVerificationFailed(error));
            return;
        }
        String verificationId = UUID.randomUUID().toString();
        String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
        auth.sentCodes.put(verificationId, new String[] {phoneNumber, code});
        String message = "Verification code for " + phoneNumber + ": " + code + " (verification id " + verificationId + ")";
        Log.i(TAG, message);
        System.out.println(TAG + ": " + message);
        PhoneAuthProvider.ForceResendingToken token = new PhoneAuthProvider.ForceResendingToken();
        options.executor.execute(() -> callbacks.onCodeSent(verificationId, token));
        new Handler(Looper.getMainLooper()).postDelayed(
                () -> options.executor.execute(() -> callbacks.onCodeAutoRetrievalTimeOut(verificationId)),
                options.timeoutSeconds * 1000L);
    }

    /** Signs in with a phone credential; its result is the signed-in FirebaseUser. */
    public Task<Object> signInWithCredential(PhoneAuthCredential credential) {
        String[] sent = credential.verificationId == null ? null : sentCodes.get(credential.verificationId);
        if (sent == null) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_ID",
                    "The verification ID used to create the phone auth credential is invalid."));
        }
        if (!sent[1].equals(credential.getSmsCode())) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_CODE",
                    "The SMS verification code used to create the phone auth credential is invalid."));
        }
        sentCodes.remove(credential.verificationId);
        List<zzz> userInfos = new ArrayList<>();
        userInfos.add(new zzz(uidFor(sent[0]), "phone", sent[0]));
        zzad user = new zzad(app, userInfos);
        user.q = false;
        user.F0(issueToken(user));
        f = user;
        saveUser(user);
        return Tasks.forResult(user);
    }

    /** Gets a fresh ID token for the signed-in user; its result is a GetTokenResult. */
    public Task<Object> b(FirebaseUser user) {
        if (user == null || user != f) {
            return Tasks.forException(new FirebaseException("The user is not signed in."));
        }
        zzad signedIn = (zzad) user;
        zzagl state = issueToken(signedIn);
        signedIn.F0(state);
        saveUser(signedIn);
        return Tasks.forResult(new GetTokenResult(state.idToken));
    }

    /** A user's id: the same for the same phone number on this device. */
    private String uidFor(String phoneNumber) {
        try {
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            sha.update(tokenKey);
            byte[] digest = sha.digest(phoneNumber.getBytes(StandardCharsets.UTF_8));
            StringBuilder uid = new StringBuilder();
            for (int i = 0; i < 14; i++) {
                uid.append(String.format(Locale.US, "%02x", digest[i]));
            }
            return uid.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private zzagl issueToken(zzad user) {
        zzz info = user.userInfos.get(0);
        long now = System.currentTimeMillis() / 1000;
        String project = app == null || app.getOptions().getProjectId() == null ? "local" : app.getOptions().getProjectId();
        try {
            JSONObject header = new JSONObject().put("alg", "HS256").put("typ", "JWT");
            JSONObject payload = new JSONObject()
                    .put("iss", "https://securetoken.google.com/" + project)
                    .put("aud", project)
                    .put("sub", info.uid)
                    .put("user_id", info.uid)
                    .put("phone_number", info.phoneNumber)
                    .put("iat", now)
                    .put("exp", now + TOKEN_LIFETIME_SECONDS)
                    .put("firebase", new JSONObject().put("sign_in_provider", info.providerId));
            String unsigned = base64(header.toString().getBytes(StandardCharsets.UTF_8)) + "."
                    + base64(payload.toString().getBytes(StandardCharsets.UTF_8));
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(tokenKey, "HmacSHA256"));
            String idToken = unsigned + "." + base64(mac.doFinal(unsigned.getBytes(StandardCharsets.UTF_8)));
            byte[] refresh = new byte[24];
            random.nextBytes(refresh);
            return new zzagl(idToken, base64(refresh), (now + TOKEN_LIFETIME_SECONDS) * 1000L);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String base64(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    private void saveUser(zzad user) {
        if (prefs == null) {
            return;
        }
        try {
            prefs.edit()
                    .putString("user_info", user.userInfos.get(0).toJson())
                    .putString("token_state", user.tokenState.toJson())
                    .apply();
        } catch (JSONException e) {
            Log.w(TAG, "user not saved", e);
        }
    }

    private FirebaseUser restoreUser() {
        String info = prefs == null ? null : prefs.getString("user_info", null);
        if (info == null) {
            return null;
        }
        List<zzz> userInfos = new ArrayList<>();
        userInfos.add(zzz.y0(info));
        zzad user = new zzad(app, userInfos);
        user.q = false;
        user.F0(zzagl.zzb(prefs.getString("token_state", "{}")));
        return user;
    }
}

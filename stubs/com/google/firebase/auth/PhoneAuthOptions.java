// Stand-in for Firebase Auth's PhoneAuthOptions (firebase-auth is not served here).
package com.google.firebase.auth;

import android.app.Activity;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * One phone number verification request. forceRetry and forceFallback are set by a caller that
 * hands the same request back to FirebaseAuth.c after a failure.
 */
public class PhoneAuthOptions {
    final FirebaseAuth auth;
    final Long timeoutSeconds;
    final PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;
    final Executor executor;
    final String phoneNumber;
    final Activity activity;
    final PhoneAuthProvider.ForceResendingToken forceResendingToken;
    public boolean forceRetry;
    public boolean forceFallback;

    public PhoneAuthOptions(FirebaseAuth auth, Long timeoutSeconds,
            PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks, Executor executor, String phoneNumber,
            Activity activity, PhoneAuthProvider.ForceResendingToken forceResendingToken) {
        this.auth = auth;
        this.timeoutSeconds = timeoutSeconds;
        this.callbacks = callbacks;
        this.executor = executor;
        this.phoneNumber = phoneNumber;
        this.activity = activity;
        this.forceResendingToken = forceResendingToken;
    }

    public static Builder newBuilder(FirebaseAuth auth) {
        return new Builder(auth);
    }

    public static final class Builder {
        private final FirebaseAuth auth;
        private Long timeoutSeconds;
        private PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;
        private String phoneNumber;
        private Activity activity;
        private PhoneAuthProvider.ForceResendingToken forceResendingToken;

        Builder(FirebaseAuth auth) {
            if (auth == null) {
                throw new NullPointerException("FirebaseAuth must not be null");
            }
            this.auth = auth;
        }

        public Builder setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        public Builder setTimeout(Long timeout, TimeUnit unit) {
            this.timeoutSeconds = TimeUnit.SECONDS.convert(timeout, unit);
            return this;
        }

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setCallbacks(PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        public Builder setForceResendingToken(PhoneAuthProvider.ForceResendingToken forceResendingToken) {
            this.forceResendingToken = forceResendingToken;
            return this;
        }

        /** Checks the request: callbacks set, a timeout of 0 to 120 seconds, a phone number. */
        public PhoneAuthOptions build() {
            if (callbacks == null) {
                throw new NullPointerException("You must specify callbacks on your PhoneAuthOptions. Please call #setCallbacks()");
            }
            if (timeoutSeconds == null || timeoutSeconds < 0 || timeoutSeconds > 120) {
                throw new IllegalArgumentException("We only support 0-120 seconds for sms-auto-retrieval timeout");
            }
            if (phoneNumber == null || phoneNumber.isEmpty()) {
                throw new IllegalArgumentException("The given phoneNumber is empty. Please set a non-empty phone number with #setPhoneNumber()");
            }
            return new PhoneAuthOptions(auth, timeoutSeconds, callbacks, auth.x, phoneNumber, activity, forceResendingToken);
        }
    }
}

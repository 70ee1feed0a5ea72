/*
 * Phone-auth callback wrapper that passes code-sent, timeout and success events unchanged to a
 * delegate. Failures may instead be turned into a retry: the retry state gets a flag set and is
 * handed to FirebaseAuth.c, and the delegate hears nothing.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.internal.firebase_auth_api.zzadg;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

public final class PhoneVerificationForwarder extends VerificationCallbacks {
    public final VerificationRetryState retryState;

    public final PhoneVerificationRequest request;

    public final VerificationCallbacks delegate;

    public final FirebaseAuth auth;

    @Override
    public final void onCodeSent(String s, PhoneAuthProvider.ForceResendingToken token) {
        delegate.onCodeSent(s, token);
    }

    @Override
    public final void onCodeAutoRetrievalTimeOut(String s) {
        delegate.onCodeAutoRetrievalTimeOut(s);
    }

    @Override
    public final void onVerificationCompleted(PhoneAuthCredential credential) {
        delegate.onVerificationCompleted(credential);
    }

    @Override
    public final void onVerificationFailed(FirebaseException e) {
        // This check comes before the identifier check, so errors matching zzadg.zza are retried
        // even for a request without an identifier.
        if (zzadg.zza(e)) {
            retryState.forceRetry = true;
            FirebaseAuth.c(retryState);
            return;
        }

        // With no identifier on the request, the fallback path below is never tried and the error
        // goes straight to the delegate.
        if (TextUtils.isEmpty(request.identifier)) {
            e.getMessage();
            delegate.onVerificationFailed(e);
            return;
        }

        // Fallback needs all three: an error matching zzadg.zzb, true from auth.e().e(), and an
        // empty request token; otherwise the error is reported.
        if (zzadg.zzb(e) && auth.e().e() && TextUtils.isEmpty(request.token)) {
            retryState.forceFallback = true;
            FirebaseAuth.c(retryState);
        } else {
            e.getMessage();
            delegate.onVerificationFailed(e);
        }
    }

    public PhoneVerificationForwarder(FirebaseAuth auth, VerificationRetryState retryState, PhoneVerificationRequest request, VerificationCallbacks delegate) {
        this.retryState = retryState;
        this.request = request;
        this.delegate = delegate;
        this.auth = auth;
    }
}

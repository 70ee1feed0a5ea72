/*
 * Static pass-throughs to the platform package-signing APIs. They read signers and signing history
 * from SigningInfo, test for multiple signers or a given certificate, and read the 64-bit version
 * code. These platform methods exist only from API level 28 on, so callers must check the SDK
 * level first.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

import androidx.annotation.NonNull;

public abstract class PackageSignatureHelper {

    public static Signature[] getApkContentsSigners(@NonNull SigningInfo info) {
        return info.getApkContentsSigners();
    }

    public static long getLongVersionCode(PackageInfo packageInfo) {
        return packageInfo.getLongVersionCode();
    }

    public static Signature[] getSigningCertificateHistory(@NonNull SigningInfo info) {
        return info.getSigningCertificateHistory();
    }

    public static boolean hasMultipleSigners(@NonNull SigningInfo info) {
        return info.hasMultipleSigners();
    }

    /**
     * The type argument tells the platform how to read the certificate bytes, as raw X.509 or as a
     * SHA-256 digest (the PackageManager CERT_INPUT constants).
     */
    public static boolean hasSigningCertificate(@NonNull PackageManager manager, @NonNull String packageName, @NonNull byte[] certificate, int type) {
        return manager.hasSigningCertificate(packageName, certificate, type);
    }
}

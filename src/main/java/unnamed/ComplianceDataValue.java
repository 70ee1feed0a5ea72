/*
 * Value pairing a PrivacyContext with an optional ComplianceData$ProductIdOrigin, with equality,
 * hashing and text all built from both fields.
 */
package unnamed;

import com.google.android.datatransport.cct.internal.ComplianceData$ProductIdOrigin;

public final class ComplianceDataValue extends ComplianceDataBase {
    public final PrivacyContext privacyContext;
    public final ComplianceData$ProductIdOrigin productIdOrigin;

    public ComplianceDataValue(PrivacyContext privacyContext, ComplianceData$ProductIdOrigin productIdOrigin) {
        this.privacyContext = privacyContext;
        this.productIdOrigin = productIdOrigin;
    }

    @Override
    public final boolean equals(Object other) {
        if(other == this) {
            return true;
        }
        if(!(other instanceof ComplianceDataBase)) {
            return false;
        }
        // privacyContext must be non-null; productIdOrigin may be null, and two nulls compare
        // equal.
        return this.privacyContext.equals(((ComplianceDataValue)other).privacyContext) ? this.productIdOrigin == null ? ((ComplianceDataValue)other).productIdOrigin == null : this.productIdOrigin.equals(((ComplianceDataValue)other).productIdOrigin) : false;
    }

    @Override
    public final int hashCode() {
        // Since * binds tighter than ^, this is ((h1 ^ 1000003) * 1000003) ^ h2 with int overflow
        // wrapping; a null origin adds 0, so h1 = 0 gives -721379959.
        return (this.privacyContext.hashCode() ^ 1000003) * 1000003 ^ (this.productIdOrigin == null ? 0 : this.productIdOrigin.hashCode());
    }

    @Override
    public final String toString() {
        return "ComplianceData{privacyContext=" + this.privacyContext + ", productIdOrigin=" + this.productIdOrigin + "}";
    }
}

/*
 * Composite cache key pairing a source key with a signature key. Digesting, equality and hashing
 * all go through both parts in source-then-signature order, so two keys match only when both parts
 * match.
 */
package unnamed;

import java.security.MessageDigest;

public final class DataCacheKey implements CacheKey {

    public final CacheKey sourceKey;
    public final CacheKey signature;

    public DataCacheKey(CacheKey sourceKey, CacheKey signature) {
        this.sourceKey = sourceKey;
        this.signature = signature;
    }

    @Override
    public void b(MessageDigest messageDigest) {
        // The order matters: feeding the signature first would give a different digest for the
        // same pair.
        this.sourceKey.b(messageDigest);
        this.signature.b(messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DataCacheKey)) {
            return false;
        } else {
            DataCacheKey other = (DataCacheKey)o;
            return (this.sourceKey.equals(other.sourceKey)) && (this.signature.equals(other.signature));
        }
    }

    @Override
    public int hashCode() {
        return this.sourceKey.hashCode()*31 + this.signature.hashCode();
    }


    @Override
    public String toString() {
        return "DataCacheKey{sourceKey=" + this.sourceKey + ", signature=" + this.signature + '}';
    }

}

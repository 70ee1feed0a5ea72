/*
 * Immutable cache record built from a TaskBuilder. The constructor copies each value once, stores
 * 0 when expiry or size is absent, and derives an int hash from the key's SHA-1 digest. Values are
 * read through paired static and instance accessors. Equality and hash codes cover all nine
 * fields, so two entries built from the same builder values compare equal whenever the digest is
 * available.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

public final class CacheEntry {
    private final String key;
    /**
     * Derived from key by hashKey rather than supplied by the builder; equals and hashCode use it
     * alongside the key itself.
     */
    private final int hash;
    private final long expiresAt;
    private final long lastAccessed;
    private final int priority;
    private final int flags;
    private final long sizeBytes;
    private final boolean isStale;
    private final boolean isPinned;

    public CacheEntry(TaskBuilder taskBuilder) {
        this.key = TaskBuilder.getKey(taskBuilder);
        // A null key throws NullPointerException inside hashKey when getBytes is called.
        this.hash = hashKey(TaskBuilder.getKey(taskBuilder));
        // A null expiry from the builder is stored as 0; the getter is called twice, once for the
        // test and once for the value.
        this.expiresAt = TaskBuilder.getExpiresAt(taskBuilder) == null ? 0L : TaskBuilder.getExpiresAt(taskBuilder).longValue();
        this.lastAccessed = TaskBuilder.getLastAccessed(taskBuilder);
        this.priority = TaskBuilder.getPriority(taskBuilder);
        this.flags = TaskBuilder.getFlags(taskBuilder);
        this.sizeBytes = TaskBuilder.getSizeBytes(taskBuilder) == null ? 0L : TaskBuilder.getSizeBytes(taskBuilder).longValue();
        this.isStale = TaskBuilder.isStale(taskBuilder);
        this.isPinned = TaskBuilder.isPinned(taskBuilder);
    }

    // First four bytes of the key's SHA-1 digest, big-endian; random if SHA-1 is unavailable.
    public static int hashKey(String str) {
        try {
            // getBytes with no argument encodes with the platform default charset, so the digest
            // of non-ASCII keys depends on that charset.
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(str.getBytes());
            // The masks stop sign extension: digest bytes 0x12, 0x34, 0x56, 0x78 give 0x12345678,
            // while an unmasked byte 0x80 would set every higher bit to 1.
            return ((digest[0] & 255) << 24) | ((digest[1] & 255) << 16) | ((digest[2] & 255) << 8) | (digest[3] & 255);
        } catch (NoSuchAlgorithmException e) {
            return new Random().nextInt();
        }
    }

    /**
     * The static accessors mirror the instance getters for every field except hash.
     */
    public static long getLastAccessed(CacheEntry cacheEntry) {
        return cacheEntry.lastAccessed;
    }

    public static int getPriority(CacheEntry cacheEntry) {
        return cacheEntry.priority;
    }

    public static int getFlags(CacheEntry cacheEntry) {
        return cacheEntry.flags;
    }

    public static boolean isPinned(CacheEntry cacheEntry) {
        return cacheEntry.isPinned;
    }

    public static long getSizeBytes(CacheEntry entry) {
        return entry.sizeBytes;
    }

    public static boolean isStale(CacheEntry entry) {
        return entry.isStale;
    }

    public static String getKey(CacheEntry entry) {
        return entry.key;
    }

    public static long getExpiresAt(CacheEntry entry) {
        return entry.expiresAt;
    }

    public final int getPriority() {
        return this.priority;
    }

    public final long getSizeBytes() {
        return this.sizeBytes;
    }

    public final int getHash() {
        return this.hash;
    }

    public final long getLastAccessed() {
        return this.lastAccessed;
    }

    public final long getExpiresAt() {
        return this.expiresAt;
    }

    public final int getFlags() {
        return this.flags;
    }

    public final boolean isPinned() {
        return this.isPinned;
    }

    public final String getKey() {
        return this.key;
    }

    public final boolean isStale() {
        return this.isStale;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object == null || CacheEntry.class != object.getClass()) {
                return false;
            }
            // Primitive fields are compared first and the key string last.
            return
                    this.hash == ((CacheEntry) object).hash &&
                            this.expiresAt == ((CacheEntry) object).expiresAt &&
                            this.sizeBytes == ((CacheEntry) object).sizeBytes &&
                            this.isStale == ((CacheEntry) object).isStale &&
                            this.lastAccessed == ((CacheEntry) object).lastAccessed &&
                            this.priority == ((CacheEntry) object).priority &&
                            this.flags == ((CacheEntry) object).flags &&
                            this.isPinned == ((CacheEntry) object).isPinned &&
                            this.key.equals(((CacheEntry) object).key);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier chain over the same fields that equals compares. Each long
        // is folded to an int by XORing its high and low 32 bits, and each boolean counts as 1 or
        // 0.
        return (((((((this.key.hashCode() * 31 + this.hash) * 31
                + (int) (this.expiresAt ^ (this.expiresAt >>> 32))) * 31
                + (int) (this.sizeBytes ^ (this.sizeBytes >>> 32))) * 31
                + (this.isStale ? 1 : 0)) * 31
                + (int) (this.lastAccessed ^ (this.lastAccessed >>> 32))) * 31
                + this.priority) * 31
                + this.flags) * 31
                + (this.isPinned ? 1 : 0);
    }
}

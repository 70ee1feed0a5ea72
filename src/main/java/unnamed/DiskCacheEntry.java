/*
 * Tracks one key of a coil3 DiskLruCache, holding two clean files, two matching ".tmp" dirty files
 * named from the key, and their lengths. It also keeps the flags that decide whether a read
 * snapshot may be opened. snapshot() runs the cache's check on each clean file in turn, and only
 * when all pass does it count and return a DiskSnapshot.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public final class DiskCacheEntry {
    public final ArrayList cleanFiles;
    public final ArrayList dirtyFiles;
    public final long[] lengths;
    public boolean isReadable;
    public DrmSessionHolder currentEditor;
    public final coil3.disk.DiskLruCache diskCache;
    public final String key;
    public boolean isZombie;
    public int snapshotCount;

    public DiskCacheEntry(coil3.disk.DiskLruCache cache, String key) {
        this.diskCache = cache;
        this.key = key;
        cache.getClass();
        this.lengths = new long[2];
        cache.getClass();
        this.cleanFiles = new ArrayList(2);
        cache.getClass();
        this.dirtyFiles = new ArrayList(2);
        // Names are the key, a dot, the index, plus ".tmp" for the dirty copy. For key "a" the
        // loop yields a.0, a.0.tmp, a.1 and a.1.tmp, because setLength rewinds the builder to "a."
        // before each index.
        StringBuilder sb = new StringBuilder(key);
        sb.append('.');
        int length = sb.length();
        cache.getClass();
        for (int i = 0; i < 2; i++) {
            sb.append(i);
            this.cleanFiles.add(this.diskCache.a.resolve(sb.toString()));
            sb.append(".tmp");
            this.dirtyFiles.add(this.diskCache.a.resolve(sb.toString()));
            sb.setLength(length);
        }
    }

    public final DiskSnapshot snapshot() {
        // Callers get null while the entry is unreadable, has an open editor, or is a zombie.
        if (!this.isReadable || this.currentEditor != null || this.isZombie) {
            return null;
        }
        ArrayList arrayList = this.cleanFiles;
        int size = arrayList.size();
        int i = 0;
        while (true) {
            coil3.disk.DiskLruCache aVar = this.diskCache;
            if (i >= size) {
                // Raised only on success, once for each snapshot handed out.
                this.snapshotCount++;
                return new DiskSnapshot(aVar, this);
            }
            // On the first clean file that fails the check, the entry is passed to aVar.t and null
            // is returned. Any IOException from that call is swallowed, so the caller still just
            // sees null.
            if (!aVar.J.c((DiskFile) arrayList.get(i))) {
                try {
                    // The callee declares no checked exception; this keeps the IOException catch legal.
                    if (false) {
                        throw (IOException) null;
                    }
                    aVar.t(this);
                } catch (IOException unused) {
                }
                return null;
            }
            i++;
        }
    }
}

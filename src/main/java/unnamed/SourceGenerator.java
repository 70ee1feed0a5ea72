/*
 * Runs the source-fetch stage of a load. tryStartNext walks the context's load entries from
 * loadIndex and starts the first usable fetcher. Results return through onDataReady and
 * onDataFailed to the engine callback. Data waiting in pendingData is first written to the disk
 * cache by cacheData, and a CacheGenerator then reads it back. currentLoad links these steps, so
 * cacheData and both result callbacks expect a load to have been started.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;

import com.bumptech.glide.load.DataSource;

import java.io.IOException;
import java.util.Collections;
import java.util.Objects;

public final class SourceGenerator implements FetchGenerator, FetchCallback {
    /**
     * Index of the next entry to try; it only increases, so each entry is tried at most once.
     */
    public volatile int loadIndex;
    public volatile CacheGenerator cacheGenerator;
    public volatile Object pendingData;
    public volatile LoadEntry currentLoad;
    public volatile CacheEntryKey cacheKey;
    public final DecodeContext context;
    public final com.bumptech.glide.load.engine.b callback;

    public SourceGenerator(DecodeContext context, com.bumptech.glide.load.engine.b callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final boolean tryStartNext() {
        // Pending data is consumed once, because the field is cleared before caching. A false
        // result from cacheData means the data already went to the callback, so the stage reports
        // itself busy.
        if (this.pendingData != null) {
            Object obj = this.pendingData;
            this.pendingData = null;
            try {
                if (!cacheData(obj)) {
                    return true;
                }
            } catch (IOException e) {
                Log.isLoggable("SourceGenerator", 3);
            }
        }
        if (this.cacheGenerator == null || !this.cacheGenerator.tryStartNext()) {
            this.cacheGenerator = null;
            this.currentLoad = null;
            boolean z = false;
            while (!z && this.loadIndex < this.context.loadEntries().size()) {
                this.currentLoad = (LoadEntry) this.context.loadEntries().get(this.loadIndex++);
                // Skips null entries, and entries whose data source the strategy won't cache and
                // whose data class has no load path.
                if (this.currentLoad != null && (this.context.cacheStrategy.isDataCacheable(this.currentLoad.fetcher.dataSource()) || this.context.loadPathFor(this.currentLoad.fetcher.dataClass()) != null)) {
                    LoadEntry load = this.currentLoad;
                    this.currentLoad.fetcher.load(this.context.priority, new com.bumptech.glide.load.engine.e(this, load));
                    z = true;
                }
            }
            return z;
        }
        return true;
    }

    @Override
    public final void onDataReady(CacheKey key, Object obj, Fetcher fetcher, DataSource dataSource, CacheKey originalKey) {
        // Ignores the passed data source and uses the current fetcher's instead. The key also
        // fills both key positions.
        this.callback.b(key, obj, fetcher, this.currentLoad.fetcher.dataSource(), key);
    }

    @Override
    public final void onDataFailed(CacheKey key, Exception exc, Fetcher fetcher, DataSource dataSource) {
        this.callback.c(key, exc, fetcher, this.currentLoad.fetcher.dataSource());
    }

    @Override
    public final void cancel() {
        // Reads the volatile field once, so a reset to null between the check and the call cannot
        // cause a NullPointerException.
        LoadEntry load = this.currentLoad;
        if (load != null) {
            load.fetcher.cancel();
        }
    }

    /**
     * Writes rewound data to the disk cache under the source key and signature, then checks that
     * the entry resolves. If it does, a CacheGenerator for that single key is prepared, the
     * fetcher is cleaned up, and the method returns true. If not, freshly rewound data goes to the
     * callback, false is returned, and this method leaves the fetcher alone.
     */
    public final boolean cacheData(Object obj) throws IOException {
        int traceFlags = TraceSection.flags;
        SystemClock.elapsedRealtimeNanos();
        // once the data is handed to the callback, the fetcher is no longer cleaned up here
        boolean handedOff = false;
        try {
            Rewinder rewinder = this.context.environment.registry().rewinderFor(obj);
            Object load = rewinder.load();
            ResultSource2 encoder = this.context.sourceEncoder(load);
            ApiRequest request = new ApiRequest(encoder, load, this.context.options, 9);
            CacheEntryKey key = new CacheEntryKey(this.currentLoad.sourceKey, this.context.signature);
            FileResolver diskCache = this.context.diskCacheProvider.get();
            diskCache.writeTo(key, request);
            if (Log.isLoggable("SourceGenerator", 2)) {
                key.toString();
                obj.toString();
                encoder.toString();
                SystemClock.elapsedRealtimeNanos();
            }
            if (diskCache.resolveFile(key) == null) {
                if (Log.isLoggable("SourceGenerator", 3)) {
                    Objects.toString(this.cacheKey);
                    obj.toString();
                }
                handedOff = true;
                this.callback.b(this.currentLoad.sourceKey, rewinder.load(), this.currentLoad.fetcher, this.currentLoad.fetcher.dataSource(), this.currentLoad.sourceKey);
                return false;
            }
            this.cacheKey = key;
            this.cacheGenerator = new CacheGenerator(Collections.singletonList(this.currentLoad.sourceKey), this.context, this);
        } catch (Throwable th) {
            if (!handedOff) {
                this.currentLoad.fetcher.cleanup();
            }
            throw th;
        }
        this.currentLoad.fetcher.cleanup();
        return true;
    }
}

/*
 * Receives loader callbacks for manifest loads of a DashStreamSource and writes the outcome back
 * into that source. Cancellations and errors are reported to its event dispatcher, with errors
 * turned into a retry decision by exception type and error count. A completed load is checked for
 * staleness, replaces the manifest, and updates the URI and load times. On the first load it also
 * resolves the server clock offset through the manifest's UTC timing scheme.
 */
package unnamed

import android.net.Uri
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.source.dash.DashManifestStaleException
import com.google.android.exoplayer2.upstream.DataSourceException
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.Loader
import java.io.FileNotFoundException
import java.io.IOException
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.source.LoadEventInfo

/**
 * The DASH manifest loader callback role moved out of DashboardConsumer: handles the manifest and
 * UTC timing loads of its DashStreamSource.
 */
class DashManifestCallback : LoaderCallback {

    @JvmField
    val kind: Int

    @JvmField
    val target: Any?

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    override fun onLoadCanceled(loadable: LoadTask, elapsedMs: Long, loadDurationMs: Long, released: Boolean) {
        val task = loadable as ParsingTask
        val source = target as DashStreamSource
        val info = LoadEventInfo()
        // -9223372036854775807L (Long.MIN_VALUE + 1) fills both media times; it is the same value
        // retryDelayMs below uses to mean no retry.
        source.eventDispatcher.loadCanceled(
            info, task.type, -1, null, 0, null,
            -9223372036854775807L, -9223372036854775807L
        )
    }

    override fun onLoadError(loadable: LoadTask, error: IOException, errorCount: Int): RetryDecision {
        val task = loadable as ParsingTask
        val source = target as DashStreamSource
        val info = LoadEventInfo()
        var retryDelayMs = -9223372036854775807L
        // Parser, missing-file, cleartext-blocked and unexpected loader errors keep that value and
        // are never retried.
        if (error !is ParserException && error !is FileNotFoundException
            && error !is HttpDataSource.CleartextNotPermittedException
            && error !is Loader.UnexpectedLoaderException
        ) {
            // Position-out-of-range errors anywhere in the cause chain are not retried
            var cause: Throwable? = error
            while (cause != null) {
                // A DataSourceException with reason 2008 anywhere in the cause chain stops the
                // walk early, leaving cause non-null.
                if (cause is DataSourceException && cause.reason == 2008) {
                    break
                }
                cause = cause.cause
            }
            if (cause == null) {
                // The delay grows by one second per earlier failure, capped at five: errorCount 1
                // gives 0 ms, 3 gives 2000 ms, and 7 or more gives 5000 ms.
                retryDelayMs = Math.min((errorCount - 1) * 1000, 5000).toLong()
            }
        }
        val decision: RetryDecision = if (retryDelayMs == -9223372036854775807L) {
            LoaderDecisions.dontRetry
        } else {
            RetryDecision(0, retryDelayMs, false)
        }
        val retry = decision.isRetry()
        source.eventDispatcher.loadError(info, task.type, error, !retry)
        return decision
    }

    override fun onLoadCompleted(loadable: LoadTask, elapsedMs: Long, loadDurationMs: Long) {
        val task = loadable as ParsingTask
        val source = target as DashStreamSource
        val info = LoadEventInfo()
        source.eventDispatcher.loadCompleted(info, task.type)
        val newManifest = task.result as StreamManifest
        val oldManifest = source.manifest
        val oldPeriodCount = if (oldManifest == null) 0 else oldManifest.periods.size
        val newFirstStartMs = newManifest.getPeriod(0).startMs
        var removedPeriodCount = 0
        // Counts old periods that start before the new first period. With old starts of 0, 10 and
        // 20 ms and a new first start of 10, one period is removed.
        while (removedPeriodCount < oldPeriodCount
            && source.manifest.getPeriod(removedPeriodCount).startMs < newFirstStartMs
        ) {
            removedPeriodCount++
        }
        if (newManifest.dynamic) {
            var isStale = true
            // The manifest is stale if it has fewer periods than the old ones kept, or if its
            // publish time, converted from ms to µs, is not later than expiredPublishTimeUs.
            if (oldPeriodCount - removedPeriodCount > newManifest.periods.size) {
                MediaLog.warnStaleManifest()
            } else {
                val expiredPublishTimeUs = source.expiredPublishTimeUs
                if (expiredPublishTimeUs == -9223372036854775807L || newManifest.publishTimeMs * 1000L > expiredPublishTimeUs) {
                    source.staleReloadAttempts = 0
                    isStale = false
                } else {
                    MediaLog.warnStaleManifest()
                }
            }
            if (isStale) {
                // The count is compared before it is incremented. The first stale reload waits 0
                // ms and the third waits 2000 ms, until the count reaches the policy's minimum
                // retry count.
                if (source.staleReloadAttempts++ < source.errorPolicy.minRetryCount(task.type)) {
                    val delayMs = Math.min((source.staleReloadAttempts - 1) * 1000, 5000).toLong()
                    source.handler.postDelayed(source.refreshRunnable, delayMs)
                    return
                }
                // In both stale outcomes, the old manifest stays and the rest of this method is
                // skipped.
                source.fatalError = DashManifestStaleException()
                return
            }
        }
        source.manifest = newManifest
        val loadPending = source.loadPending
        // A static manifest clears loadPending; a dynamic one keeps its previous value.
        source.loadPending = newManifest.dynamic and loadPending
        // For example, elapsed 5000 with a 300 ms load gives a loadStartMs of 4700.
        source.loadStartMs = elapsedMs - loadDurationMs
        source.loadEndMs = elapsedMs
        synchronized(source.uriLock) {
            // Identity check: the URI is replaced only while manifestUri is still the very object
            // this load requested, taking the manifest's location or else the data source's last
            // URI.
            if (task.spec.uri === source.manifestUri) {
                val location: Uri? = source.manifest.location
                source.manifestUri = location ?: task.dataSource.lastUri
            }
        }
        // Only the first load, with no old periods, resolves the clock offset.
        if (oldPeriodCount == 0) {
            val manifest = source.manifest
            if (manifest.dynamic) {
                val timing = manifest.utcTiming
                if (timing != null) {
                    // Resolve the server clock offset by the UTC timing scheme
                    val scheme = timing.scheme as String
                    // The nested checks dispatch on the scheme, each accepting the 2014 and 2012
                    // spellings. Direct values are parsed in place, http-iso and http-xsdate start
                    // a timing load, ntp starts an NTP lookup, and anything else is logged.
                    if (!Util.areEqual(scheme, "urn:mpeg:dash:utc:direct:2014") && !Util.areEqual(scheme, "urn:mpeg:dash:utc:direct:2012")) {
                        if (!Util.areEqual(scheme, "urn:mpeg:dash:utc:http-iso:2014")
                            && !Util.areEqual(scheme, "urn:mpeg:dash:utc:http-iso:2012")
                        ) {
                            if (!Util.areEqual(scheme, "urn:mpeg:dash:utc:http-xsdate:2014")
                                && !Util.areEqual(scheme, "urn:mpeg:dash:utc:http-xsdate:2012")
                            ) {
                                if (!Util.areEqual(scheme, "urn:mpeg:dash:utc:ntp:2014") && !Util.areEqual(scheme, "urn:mpeg:dash:utc:ntp:2012")) {
                                    // An unsupported scheme still processes the manifest, just
                                    // without a resolved offset.
                                    MediaLog.error(
                                        "Failed to resolve time offset.",
                                        IOException("Unsupported UTC timing scheme")
                                    )
                                    source.processManifest(true)
                                    return
                                }
                                source.loadNtpTimeOffset()
                                return
                            }
                            // Loads the timing value as a URI with a UtcTimingCallback and reports
                            // the load start; this path returns without calling processManifest.
                            val parser = XsDateParser(11)
                            val dataSource = source.dataSource
                            val uri = Uri.parse(timing.value as String)
                            val timingTask = ParsingTask(dataSource, uri, 5, parser)
                            val callback = UtcTimingCallback(source, 24)
                            source.loader.startLoading(timingTask, callback, 1)
                            val spec = timingTask.spec
                            val timingInfo = LoadEventInfo(spec)
                            source.eventDispatcher.loadStarted(
                                timingInfo, timingTask.type, -1, null, 0, null,
                                -9223372036854775807L, -9223372036854775807L
                            )
                            return
                        }
                        val parser = IsoDateParser()
                        val dataSource = source.dataSource
                        val uri = Uri.parse(timing.value as String)
                        val timingTask = ParsingTask(dataSource, uri, 5, parser)
                        val callback = UtcTimingCallback(source, 24)
                        source.loader.startLoading(timingTask, callback, 1)
                        val spec = timingTask.spec
                        val timingInfo = LoadEventInfo(spec)
                        source.eventDispatcher.loadStarted(
                            timingInfo, timingTask.type, -1, null, 0, null,
                            -9223372036854775807L, -9223372036854775807L
                        )
                        return
                    }
                    try {
                        // The timing value itself is the server time, so the offset is that time
                        // minus loadEndMs: a parsed 10,000 with loadEndMs 9,400 gives 600. A parse
                        // failure is logged and the manifest is processed anyway.
                        source.realtimeOffsetMs = Util.parseXsDateTime(timing.value as String) - source.loadEndMs
                        source.processManifest(true)
                    } catch (e: ParserException) {
                        MediaLog.error("Failed to resolve time offset.", e)
                        source.processManifest(true)
                    }
                    return
                }
                // A dynamic manifest without UTC timing falls back to the NTP lookup.
                source.loadNtpTimeOffset()
                return
            }
            source.processManifest(true)
            return
        }
        // Later loads advance firstPeriodId by the count of old periods dropped from the front, by
        // 1 in the example above.
        source.firstPeriodId += removedPeriodCount
        source.processManifest(true)
    }

}

/*
 * Keeps a starting bitrate estimate chosen by network type and passes transfer reports on to
 * registered listeners. The constructor reads the current network type from the Response3 monitor,
 * picks the starting estimate through initialBitrateFor, and registers a NetworkListener with that
 * monitor. onTransfer then posts a TransferNotifier to each unreleased listener entry on that
 * entry's own handler. Without a context the network type is 0 and no listener is registered.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BandwidthEstimator implements BandwidthSource, TransferCallback 
{
    /**
     * Six fixed lists of five Long values each, built in the static block; several values are
     * shared between lists.
     */
    public static final ImmutableList BITRATES_TIER_1;
    public static final ImmutableList BITRATES_TIER_2;
    public static final ImmutableList BITRATES_TIER_3;
    public static final ImmutableList BITRATES_TIER_4;
    public static final ImmutableList BITRATES_TIER_5;
    public static final ImmutableList BITRATES_TIER_6;
    public static BandwidthEstimator instance;
    public final BandwidthListenerList listeners;
    /**
     * Keyed by network type as Integer, since lookups box the int argument; key 0 serves as the
     * fallback in initialBitrateFor.
     */
    public final ImmutableMap bitrateMap;
    public final boolean enabled;
    public final ClockSource clock;
    public final SlidingWindow slidingWindow;
    public long sampleDurationMs;
    public long sampleBytes;
    public long bytesAccumulated;
    public long durationAccumulatedMs;
    public long lastSampleBytes;
    public long bitrateEstimate;
    public int sampleCount;
    public int networkType;
    
    static {
        final Long value = 4400000L;
        final Long value2 = 3200000L;
        final Long value3 = 2300000L;
        final Long value4 = 1600000L;
        final Long value5 = 810000L;
        BITRATES_TIER_1 = ImmutableList.of(value, value2, value3, value4, value5);
        final Long value6 = 1400000L;
        final Long value7 = 990000L;
        final Long value8 = 730000L;
        final Long value9 = 510000L;
        final Long value10 = 230000L;
        BITRATES_TIER_2 = ImmutableList.of(value6, value7, value8, value9, value10);
        final Long value11 = 2100000L;
        final Long value12 = 1000000L;
        final Long value13 = 890000L;
        final Long value14 = 640000L;
        BITRATES_TIER_3 = ImmutableList.of(value11, value6, value12, value13, value14);
        final Long value15 = 2600000L;
        final Long value16 = 1700000L;
        final Long value17 = 1300000L;
        final Long value18 = 700000L;
        BITRATES_TIER_4 = ImmutableList.of(value15, value16, value17, value12, value18);
        final Long value19 = 5700000L;
        final Long value20 = 3700000L;
        final Long value21 = 2800000L;
        final Long value22 = 1800000L;
        BITRATES_TIER_5 = ImmutableList.of(value19, value20, value3, value16, value7);
        BITRATES_TIER_6 = ImmutableList.of(value21, value22, value6, 1100000L, 870000L);
    }
    
    /**
     * hashMap is copied into an ImmutableMap, so later changes to the caller's map do not reach
     * this estimator; Guava's copyOf rejects null keys or values. n sizes the sliding window.
     */
    public BandwidthEstimator( final Context context, final HashMap hashMap, final int n, final ClockSource clock, final boolean enabled ) {
        this.bitrateMap = ImmutableMap.copyOf( hashMap );
        this.listeners = new BandwidthListenerList( 18 );
        this.slidingWindow = new SlidingWindow( n );
        this.clock = clock;
        this.enabled = enabled;
        if ( context != null ) {
            final Response3 monitor = Response3.getInstance( context );
            this.networkType = monitor.getNetworkType();
            this.bitrateEstimate = this.initialBitrateFor( this.networkType );
            final NetworkListener networkListener = new NetworkListener( this );
            final CopyOnWriteArrayList<WeakReference> listenerRefs = (CopyOnWriteArrayList<WeakReference>)monitor.listenerRefs;
            // Cleared weak references are pruned before the new one is added; removing during
            // iteration is allowed because a CopyOnWriteArrayList iterator walks a snapshot.
            final Iterator<WeakReference> iterator = listenerRefs.iterator();
            while ( iterator.hasNext() ) {
                final Reference<Object> reference = (Reference<Object>)iterator.next();
                if ( reference.get() == null ) {
                    listenerRefs.remove( reference );
                }
            }
            // Held through a WeakReference, so the monitor does not by itself keep the listener
            // alive.
            listenerRefs.add( new WeakReference( (NetworkListener)networkListener ) );
            ( (Handler)monitor.handler ).post( (Runnable)new DispatchRunnable3( 18, monitor, networkListener ) );
        }
        else {
            this.networkType = 0;
            this.bitrateEstimate = this.initialBitrateFor( this.networkType );
        }
    }
    
    /**
     * Looks up the type's bitrate, falling back to the entry for type 0 and then to 1,000,000;
     * with a map of {0: 500000}, type 5 gives 500000, and an empty map gives 1000000.
     */
    public long initialBitrateFor( final int n ) {
        final ImmutableMap bitrateMap = this.bitrateMap;
        Long value = (Long)bitrateMap.get( n );
        if ( value == null ) {
            value = (Long)bitrateMap.get( 0 );
        }
        if ( value == null ) {
            value = 1000000L;
        }
        return value;
    }
    
	public void onTransfer( final int n, final long n2, final long lastSampleBytes ) 
	{
	// A report is dropped only when n and n2 are both zero and the third value equals the one last
	// seen; (0, 0, 100) after a previous 100 is ignored, while (0, 0, 120) is forwarded.
	if ( n != 0 || n2 != 0L || lastSampleBytes != this.lastSampleBytes ) 
	{
	// Stored before notifying so the next call compares against this value.
	this.lastSampleBytes = lastSampleBytes;
	final BandwidthListenerList listeners = this.listeners;
	final Iterator<ListenerEntry> iterator = ( (CopyOnWriteArrayList<ListenerEntry>)listeners.target ).iterator();
	while ( iterator.hasNext() ) 
	{
	    final ListenerEntry entry = iterator.next();
	    // Each remaining entry gets its own TransferNotifier posted to its handler, so listeners
	    // run on that handler's thread rather than the caller's.
	    if ( !entry.released ) 
	    {
	    final TransferNotifier transferNotifier = new TransferNotifier( entry, n, n2, lastSampleBytes );
	    entry.handler.post( (Runnable)transferNotifier );
	    }
	 }
	 }
	}
}

/*
 * Mutable holder for per-process counters: page faults, resident memory, thread count and CPU
 * times.
 */
package unnamed;

public final class ProcessCounters
{
    public long majorFaults;
    public long minorFaults;
    public long rssBytes;
    public long systemTime;
    public long threadCount;
    public long totalTime;
    public long userTime;
}

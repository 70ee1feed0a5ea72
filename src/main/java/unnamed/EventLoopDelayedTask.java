/*
 * A task scheduled for a nanosecond time and kept in a DelayedTaskQueue ordered by that time.
 * addToQueue inserts it under both the task's and the queue's locks, refusing when the task is
 * disposed or the event loop's completed flag is set. It also raises the task's time to the
 * queue's timeNow, so the task is never ordered before what the queue has already reached. The
 * _heap link ties the task to its queue until dispose removes it and sets the DISPOSED marker,
 * after which the task can't be queued again.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Unit;

public abstract class EventLoopDelayedTask implements Runnable, Comparable, DisposableTask
{
    public long nanoTime;
    /**
     * Holds the owning queue, null before queuing, or DelayedMarkers.DISPOSED once disposed.
     */
    private volatile Object _heap;
    /**
     * Position in the queue's heap array, -1 while not queued; dispose passes it to removeAt.
     */
    public int index;

    public EventLoopDelayedTask(final long nanoTime) {
        this.nanoTime = nanoTime;
        this.index = -1;
    }

    /**
     * Returns 0 when added, 1 when the event loop's completed flag is nonzero, and 2 when this
     * task is already disposed.
     */
    public final int addToQueue(final long n, final DelayedTaskQueue queue, final EventLoopBase eventLoop) {
        synchronized (this) {
            if (this._heap == DelayedMarkers.DISPOSED) {
                return 2;
            }
            synchronized (queue) {
                boolean b;
                if (queue.tasks != null) {
                    b = true;
                }
                else {
                    b = false;
                }
                EventLoopDelayedTask first;
                if (b) {
                    first = queue.tasks[0];
                }
                else {
                    first = null;
                }
                eventLoop.getClass();
                final AtomicReferenceFieldUpdater queueUpdater = EventLoopBase.queueUpdater;
                if (EventLoopBase.completedUpdater.get(eventLoop) != 0) {
                    return 1;
                }
                // With no head task, timeNow is reset to the given current time n.
                if (first == null) {
                    queue.timeNow = n;
                }
                else {
                    final long nanoTime = first.nanoTime;
                    long c;
                    // Comparisons by subtraction stay correct across long overflow. c is the
                    // earlier of the head's time and n, and timeNow only moves forward: timeNow
                    // 100, head 150 and n 120 give c 120, so timeNow becomes 120.
                    if (nanoTime - n < 0L) {
                        c = nanoTime;
                    }
                    else {
                        c = n;
                    }
                    if (c - queue.timeNow > 0L) {
                        queue.timeNow = c;
                    }
                }
                final long nanoTime2 = this.nanoTime;
                final long c2 = queue.timeNow;
                // A task due before timeNow is clamped to it, e.g. nanoTime 90 with timeNow 120
                // becomes 120.
                if (nanoTime2 - c2 < 0L) {
                    this.nanoTime = c2;
                }
                queue.add(this);
                return 0;
            }
        }
    }

    /**
     * Linking a disposed task to a queue throws IllegalArgumentException.
     */
    public final void setHeap(final DelayedTaskQueue queue) {
        if (this._heap != DelayedMarkers.DISPOSED) {
            this._heap = queue;
            return;
        }
        throw new IllegalArgumentException("Failed requirement.");
    }

    @Override
    public final int compareTo(final Object o) {
        // Compares by difference so ordering holds across wraparound when the times are close.
        final long n = this.nanoTime - ((EventLoopDelayedTask)o).nanoTime;
        if (n > 0L) {
            return 1;
        }
        if (n < 0L) {
            return -1;
        }
        return 0;
    }

    @Override
    public final void dispose() {
        synchronized (this) {
            if (this._heap == DelayedMarkers.DISPOSED) {
                return;
            }
            Object o;
            // Only a queue link can be removed; a task with no queue link is just marked disposed.
            if (this._heap instanceof DelayedTaskQueue) {
                o = this._heap;
            }
            else {
                o = null;
            }
            DelayedTaskQueue queue;
            if (o instanceof DelayedTaskQueue) {
                queue = (DelayedTaskQueue)o;
            }
            else {
                queue = null;
            }
            if (queue != null) {
                synchronized (queue) {
                    Object o2;
                    // Removal by index runs only when the link is also an IndexedHeap.
                    if (this._heap instanceof IndexedHeap) {
                        o2 = this._heap;
                    }
                    else {
                        o2 = null;
                    }
                    if (!(o2 instanceof IndexedHeap)) {
                        o2 = null;
                    }
                    if (o2 != null) {
                        queue.removeAt(this.index);
                    }
                    final DelayedTaskQueue lockedQueue = queue;
                }
            }
            // Set last, still under this task's lock, so later addToQueue calls return 2 and
            // setHeap throws.
            this._heap = DelayedMarkers.DISPOSED;
            final Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public String toString() {
        return "Delayed[nanos=" + this.nanoTime + "]";
    }
}

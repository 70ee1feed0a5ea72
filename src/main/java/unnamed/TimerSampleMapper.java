/*
 * Maps stream items in one of two modes chosen by kind. Kind 0 takes an EventStream, pairs it with
 * a fixed stream of delays and a combine function, and flat-maps each result through a kind-1
 * mapper that uses the same TimeUnit. Any other kind treats its input as a Long delay. It builds a
 * source from that delay, the unit and PERMIT_SCHEDULER, merges it with a second source under the
 * LATEST strategy, and wraps the result.
 */
package unnamed;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Scheduler;

import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

public final class TimerSampleMapper implements MapFunction {
    public final int kind;
    public final TimeUnit unit;

    public TimerSampleMapper(int kind, TimeUnit unit) {
        this.kind = kind;

        this.unit = unit;
    }

    @Override
    public final Object apply(Object obj) {
        TimeUnit unit = this.unit;
        switch (kind) {
            case 0: {
                EventStream source = (EventStream) obj;
                // The last slot reuses the first value, so the array is 10, 40, 90, 10.
                Long[] delays = new Long[4];
                Long firstDelay = delays[0] = 10L;
                delays[1] = 40L;
                delays[2] = 90L;
                delays[3] = firstDelay;
                EventStream delayStream = EventStream.fromArray(delays);
                TimerSampleCombiner combiner = new TimerSampleCombiner();
                ReportCallbackThree combineFunction = new ReportCallbackThree(combiner, 11);
                StreamSource[] sources = {source, delayStream};
                int bufferSize = EventStream.defaultBufferSize;
                // Checked before bufferSize serves both as the operator's buffer size and twice as
                // the flatMap arguments.
                RoomHelper.verifyPositive(bufferSize, "bufferSize");
                // Each emitted value goes to a new mapper with kind 1, so it takes the default
                // branch with the same unit.
                return new io.reactivex.internal.operators.flowable.j(sources, combineFunction, bufferSize).flatMap(new TimerSampleMapper(1, unit), bufferSize, bufferSize);
            }
            default: {
                long longValue = (Long) obj;
                int bufferSize = EventStream.defaultBufferSize;
                Scheduler scheduler = SemaphoreConstants.PERMIT_SCHEDULER;
                RoomHelper.requireNonNull(scheduler, "scheduler is null");
                // Math.max clamps a negative delay to 0: -5 becomes 0, while 40 stays 40.
                io.reactivex.internal.operators.flowable.i timer = new io.reactivex.internal.operators.flowable.i(Math.max(0L, longValue), unit, scheduler);
                DecimalFormat distanceFormat = AppUtils.distanceFormat;
                ButtonRef numType = new ButtonRef(15);
                BackpressureStrategy strategy = BackpressureStrategy.LATEST;
                RoomHelper.requireNonNull(strategy, "mode is null");
                EventStream merged = EventStream.fromArray(new StreamSource[]{timer, new io.reactivex.internal.operators.flowable.a(numType, strategy)})
                        .flatMap(TripCallbacks.sourceMapper, 2, EventStream.defaultBufferSize);
                return new io.reactivex.internal.operators.flowable.h(merged);
            }
        }
    }
}

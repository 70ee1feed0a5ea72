package unnamed;

import java.io.IOException;

/**
 * Events of the media periods of one source: creation, release, loads and their outcome. The
 * int is the window index the period belongs to.
 */
public interface Dispatcher {
    void onMediaPeriodCreated(int windowIndex, DispatchRequest request);

    void onMediaPeriodReleased(int windowIndex, DispatchRequest request);

    void onMediaPeriodLoadError(int windowIndex, DispatchRequest request, Exception error);

    void onMediaPeriodLoadStarted(int windowIndex, DispatchRequest request, OptionComponent component);

    void onMediaPeriodLoadCompleted(int windowIndex, DispatchRequest request, OptionComponent component);

    void onMediaPeriodLoadCanceled(int windowIndex, DispatchRequest request, int state);

    void onMediaPeriodLoadCanceled(int windowIndex, DispatchRequest request);

    void onMediaPeriodLoadStartedWithData(int windowIndex, DispatchRequest request, LoadInfo loadInfo, OptionComponent component);

    void onMediaPeriodLoadStartedWithoutData(int windowIndex, DispatchRequest request, LoadInfo loadInfo, OptionComponent component);

    void onMediaPeriodLoadStartedWithNoData(int windowIndex, DispatchRequest request, LoadInfo loadInfo, OptionComponent component);

    void onMediaPeriodLoadError(int windowIndex, DispatchRequest request, LoadInfo loadInfo, OptionComponent component, IOException error, boolean wasCanceled);
}

/*
 * Callbacks reporting how a Loadable load ended: completed, canceled or failed. onLoadError
 * receives the running error count and returns a LoadErrorAction.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.Loader.LoadErrorAction;
import com.google.android.exoplayer2.upstream.Loader.Loadable;

import java.io.IOException;

public interface LoadListener {

  void onLoadCompleted(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs,
                       boolean released);

  void onLoadCanceled(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs);

  LoadErrorAction onLoadError(Loadable loadable, IOException error, int errorCount);
}

/*
 * Hands both outcomes of an HTTP call to the executor as a ResponseTask, so they are handled off
 * the caller's thread. Each task carries the key, the dispatcher and the enabled flag. Its last
 * argument is 1 for a failure and 0 for a response, which tells ResponseTask which kind it got.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.Executor;

final class ResponseCallback3 implements SdkUploadCallback {

    final ResponseOwner owner;
    final Executor scheduler;
    final String key;
    final CallbackDispatcher4 dispatcher;
    final boolean enabled;

    public ResponseCallback3(ResponseOwner responseOwner, Executor taskScheduler, String str, CallbackDispatcher4 callbackDispatcher4, boolean z) {
        this.owner = responseOwner;
        this.scheduler = taskScheduler;
        this.key = str;
        this.dispatcher = callbackDispatcher4;
        this.enabled = z;
    }

    @Override
    public final void onFailure(okhttp3.Call logCallback, IOException iOException) {
        this.scheduler.execute(new ResponseTask(this, iOException, this.key, this.dispatcher, this.enabled, 1));
    }

    @Override
    public final void onResponse(okhttp3.Response httpResponse) {
        this.scheduler.execute(new ResponseTask(this, httpResponse, this.key, this.dispatcher, this.enabled, 0));
    }
}

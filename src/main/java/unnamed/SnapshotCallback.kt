/*
 * Completes an RxJava SingleEmitter with a snapshot bitmap. A non-null bitmap is emitted as a
 * success, and a null one as an error with the message "Snapshot failed". Both modes act the same
 * way, and nothing is emitted once the subscriber has disposed.
 */
package unnamed

import android.graphics.Bitmap
import io.reactivex.SingleEmitter

class SnapshotCallback(val emitter: SingleEmitter<in Bitmap>, val mode: Int) {
    fun onSnapshotTaken(bitmap: Bitmap?) {
        when (mode) {
            0 -> {
                if (!emitter.isDisposed()) {
                    if (bitmap != null) {
                        emitter.onSuccess(bitmap)
                    } else {
                        emitter.onError(Exception("Snapshot failed"))
                    }
                }
            }
            else -> {
                if (!emitter.isDisposed()) {
                    if (bitmap != null) {
                        emitter.onSuccess(bitmap)
                    } else {
                        emitter.onError(Exception("Snapshot failed"))
                    }
                }
            }
        }
    }
}

/*
 * Fetches the image at url through Picasso, resized to 500 by 500 and centre-cropped, then posts a
 * PhotoReadyTask carrying the bitmap to handler. The remaining fields pass through to that task
 * unchanged. Picasso's get() loads synchronously and is rejected on the main thread, so run() has
 * to execute on a worker thread.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;

import java.io.IOException;
import java.util.concurrent.ExecutorService;

public final class PhotoDownloadTask implements Runnable {

    public final String url;
    public final Handler handler;
    public final Context context;
    public final String name;
    public final String label;
    public final Intent intent;
    public final int requestCode;
    public final ExecutorService executor;

    public PhotoDownloadTask(String url, Handler handler, Context context, String name, String label, Intent intent, int reqCode, ExecutorService executorService) {
        super();
        this.url = url;
        this.handler = handler;
        this.context = context;
        this.name = name;
        this.label = label;
        this.intent = intent;
        this.requestCode = reqCode;
        this.executor = executorService;
    }

    @Override
    public final void run() {
        Bitmap bitmap;
        try {
            com.squareup.picasso.RequestCreator request = PicassoHolder.get().load(url);
            request.data.resize(500, 500);
            request.centerCrop();
            bitmap = request.get();
        } catch (IOException e) {
            e.printStackTrace();
            // A failed load still posts the task, with a null bitmap.
            bitmap = null;
        }
        Runnable photoReadyTask = new PhotoReadyTask(bitmap, context, name, label, intent, requestCode, executor);
        handler.post(photoReadyTask);
    }
}

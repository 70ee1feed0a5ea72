/*
 * Runnable with two modes chosen by type. Type 0 checks that the owning session is active and, if
 * so, queues a type-1 copy of itself on the session's mapStyle queue. Any other type hands the
 * stored callback to the camera's preview callback and registers it as a one-shot preview
 * callback, but only while a camera exists and is previewing.
 */
package unnamed;

public final class CameraTask implements Runnable {

    public final SessionState owner;
    public final MultiCallback previewCallback;
    public final int type;

    public CameraTask(SessionState markers, MultiCallback callback, int type) {
        this.type = type;
        this.owner = markers;
        this.previewCallback = callback;
    }


    @Override
    public final void run() {
        switch (this.type) {

            case 0:
                SessionState markers = this.owner;

                if (markers.isActive) {
                    CameraTask task = new CameraTask(markers, this.previewCallback, 1);

                    markers.mapStyle.enqueue(task);
                }

                return;

            default:
                CameraController camera = this.owner.mapMarkers;

                if (camera.camera != null && camera.previewing) {
                    MultiCallback callback = this.previewCallback;

                    PreviewFrameCallback cb = camera.previewCallback;
                    // The same preview callback object is reused; its target is replaced before
                    // each registration.
                    cb.callback = callback;

                    camera.camera.setOneShotPreviewCallback(cb);
                }
        }
    }
}

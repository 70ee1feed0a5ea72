/*
 * Sets the owner's frameAvailable flag to true each time the SurfaceTexture signals a new frame,
 * so code polling that flag knows a frame is ready.
 */
package unnamed;

import android.graphics.SurfaceTexture;

public final class FrameAvailableListener implements SurfaceTexture.OnFrameAvailableListener {
    public final FrameSource owner;

    public FrameAvailableListener(FrameSource source) {
        this.owner = source;
    }

    @Override
    public final void onFrameAvailable(SurfaceTexture texture) {
        owner.frameAvailable.set(true);
    }
}

/*
 * Forwards surface events from both a SurfaceHolder and a TextureView to one VideoTextureView,
 * giving it the surface to draw into and its size. Size changes are always forwarded, and a
 * destroyed surface is reported as 0 by 0. The SurfaceHolder path sets or clears the surface only
 * when the owner's surfaceReady flag is true.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;

public final class SurfaceCallbackAdapter implements SurfaceHolder.Callback, TextureView.SurfaceTextureListener,
        SurfaceListener {


    public SurfaceCallbackAdapter(VideoTextureView videoTextureView) {
        owner = videoTextureView;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        this.owner.setSurface((Surface) null);
        this.owner.onSurfaceSizeChanged(0, 0);
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (this.owner.surfaceReady) {
            this.owner.setSurface(holder.getSurface());
        }

    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        VideoTextureView view;
        // The Surface built here is also kept in the owner's surface field after being set.
        Surface surface = new Surface(texture);
        view = this.owner;
        view.setSurface(surface);
        view.surface = surface;

        this.owner.onSurfaceSizeChanged(width, height);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
        this.owner.onSurfaceSizeChanged(width, height);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        this.owner.onSurfaceSizeChanged(width, height);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (this.owner.surfaceReady) {
            this.owner.setSurface(null);
        }

        this.owner.onSurfaceSizeChanged(0, 0);
    }

    public final VideoTextureView owner;
}

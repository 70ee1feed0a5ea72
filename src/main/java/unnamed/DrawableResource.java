/*
 * Wraps one resource object whose type is chosen by kind: 0 an AnimatedImageDrawable, 1 a byte
 * array, 2 a File and any other value a Bitmap. get, recycle, getElementType and getSize each
 * switch on kind and cast the value to that type. The generic constructor must therefore be given
 * a matching pair, or those calls fail with ClassCastException.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import java.io.File;

public final class DrawableResource implements PooledObject {
    private void onAttach() {
        switch (this.kind) {
            default:
                break;
        }
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0:
                return (AnimatedImageDrawable) value;
            case 1:
                return (byte[]) value;
            case 2:
                return (File) value;
            default:
                return (Bitmap) value;
        }
    }

    private void onReset() {
        switch (this.kind) {
            default:
                break;
        }
    }

    private void onDetach() {
    }

    @Override
    public void recycle() {
        switch (this.kind) {
            // Only an animated drawable has anything to release here; stopping it and clearing its
            // callbacks ends its animation when it is recycled.
            case 0:
                ((AnimatedImageDrawable) value).stop();
                ((AnimatedImageDrawable) value).clearAnimationCallbacks();
                return;
            default:
                break;
        }
    }

    @Override
    public Class getElementType() {
        switch (this.kind) {
            case 0:
                return Drawable.class;
            case 1:
                return byte[].class;
            case 2:
                // For files the runtime class of the object is returned, which can be a subclass
                // of File.
                return ((File) value).getClass();
            default:
                return Bitmap.class;
        }
    }

    @Override
    public int getSize() {
        switch (this.kind) {
            case 0:
                // Counts the intrinsic size at ARGB_8888 twice over. If the helper gives 4 bytes
                // per pixel, a 100 by 50 drawable counts 4 * 100 * 50 * 2 = 40000.
                return EventBus3.getBytesPerPixel(Bitmap.Config.ARGB_8888)
                        * ((AnimatedImageDrawable) value).getIntrinsicWidth()
                        * ((AnimatedImageDrawable) value).getIntrinsicHeight()
                        * 2;
            case 1:
                return ((byte[]) value).length;
            case 2:
                // A file is counted as 1 regardless of its length on disk.
                return 1;
            default:
                return EventBus3
                        .getBitmapByteSize((Bitmap) value);
        }
    }

    public DrawableResource(Object obj, int n) {
        this.kind = n;
        this.value = obj;
    }

    public DrawableResource(byte[] byteArr) {
        this.kind = 1;
        AlarmHelper.checkNotNull(byteArr, "Argument must not be null");
        this.value = byteArr;
    }

    public DrawableResource(File file) {
        this.kind = 2;
        AlarmHelper.checkNotNull(file, "Argument must not be null");
        this.value = file;
    }

    public final int kind;
    public final Object value;
}

/*
 * Applies an asynchronously loaded font to a TextView that is held weakly, so the callback does
 * not keep the view alive. On API 28 and above, a requested weight and the bit 2 flag of fontFlags
 * are applied first. The font is stored and applied only while the text appearance still marks an
 * async font as pending. An attached view gets it through a posted runnable and a detached one
 * gets it directly; failures are ignored.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Build;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class TypefaceLoadCallback extends IoUtils {
    public final WeakReference viewRef;
    public final TextAppearanceHelper textStyle;

    public final int fontWeight;
    public final int fontFlags;

    public TypefaceLoadCallback(TextAppearanceHelper textStyle, int fontWeight, int fontFlags, WeakReference viewRef) {
        this.textStyle = textStyle;
        this.fontWeight = fontWeight;
        this.fontFlags = fontFlags;
        this.viewRef = viewRef;
    }

    @Override
    public final void onFontRetrievalFinished(Typeface result) {
        if (Build.VERSION.SDK_INT >= 28 && fontWeight != -1) {
            result = TypefaceApi28.create(result, fontWeight, (fontFlags & 2) != 0);
        }

        TextAppearanceHelper params = textStyle;
        if (params.asyncFontPending) {
            params.fontTypeface = result;
            TextView textView = (TextView) viewRef.get();
            if (textView != null) {
                if (textView.isAttachedToWindow()) {
                    textView.post(
                            new ActionRunnable3(
                                    textView, result, params.style, 1));
                } else {
                    textView.setTypeface(result, params.style);
                }
            }
        }
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
    }
}

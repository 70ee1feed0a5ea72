/*
 * Constant state shared by WrapperDrawable instances. It holds the shape model, shadow helper,
 * stroke width, tints, padding and transform values, and newDrawable builds a drawable over this
 * state. The copy constructor gives a drawable its own state, but the shape model, shadow helper
 * and ColorStateList objects are shared by reference.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WrapperState extends Drawable.ConstantState {
    @NonNull
    public ShapeModel shapeModel;

    @Nullable
    public ShadowHelper shadowHelper;

    public float strokeWidth;
    @Nullable
    public ColorStateList tint = null;
    @Nullable
    public ColorStateList backgroundTint = null;
    @Nullable
    public ColorStateList strokeTint = null;

    public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;

    @Nullable
    public Rect padding = null;

    public int alpha;
    public float scaleX = 1f;
    public float scaleY = 1f;
    public int shadowRadius;
    public float translationX = 0f;
    public float translationY = 0f;
    public int rotation = 0;
    public int elevation = 0;

    public Paint.Style paintStyle = Paint.Style.FILL_AND_STROKE;

    /**
     * Starts fully opaque at alpha 255, with unit scale, no translation, rotation, elevation or
     * shadow radius, fill-and-stroke painting, no tints or padding, and a null shadow helper.
     */
    public WrapperState(ShapeModel shapeModel) {
        this.alpha = 255;
        this.scaleX = 1f;
        this.scaleY = 1f;
        this.translationX = 0f;
        this.translationY = 0f;
        this.rotation=0;
        this.elevation=0;
        this.shadowRadius=0;
        this.paintStyle = Paint.Style.FILL_AND_STROKE;
        this.shapeModel = shapeModel;
        this.shadowHelper = null;

    }

    @NonNull
    @Override
    public Drawable newDrawable() {
        WrapperDrawable drawable = new WrapperDrawable(this);
        // The new drawable is flagged as mutated from the start.
        drawable.mutated = true;
        return drawable;
    }

    @Override
    public final int getChangingConfigurations() {
        // Returning 0 reports that no configuration change invalidates this state.
        return 0;
    }

    public WrapperState(@NonNull WrapperState other) {
        this.alpha=255;
        this.scaleX=1f;
        this.scaleY=1f;
        this.translationX=0f;
        this.translationY=0f;
        this.rotation=0;
        this.elevation=0;
        this.shadowRadius=0;
        this.paintStyle = Paint.Style.FILL_AND_STROKE;
        this.shapeModel = other.shapeModel;
        this.shadowHelper = other.shadowHelper;
        this.strokeWidth = other.strokeWidth;
        this.tint = other.tint;
        this.backgroundTint = other.backgroundTint;
        this.tintMode = other.tintMode;
        this.strokeTint = other.strokeTint;
        this.alpha = other.alpha;
        this.scaleX = other.scaleX;
        this.shadowRadius = other.shadowRadius;
        this.rotation = other.rotation;
        this.scaleY = other.scaleY;
        this.translationX = other.translationX;
        this.translationY = other.translationY;
        this.elevation = other.elevation;
        this.paintStyle = other.paintStyle;
        // Padding is the only deep-copied field, so changing the copy's Rect cannot alter the
        // source; a null source leaves padding null.
        if (other.padding != null) {
            this.padding = new Rect(other.padding);
        }
    }
}

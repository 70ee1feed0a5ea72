/*
 * Keeps a MaterialButton's background settings (insets, stroke, tint, ripple colour, overlay
 * alpha, shape) and builds the background from them. The background is a RippleDrawable whose
 * content is an InsetDrawable around a two-layer LayerDrawable: index 0 is a transparent layer
 * with a surface-coloured or transparent stroke, and index 1 is the tinted, stroked fill. A white
 * mask limits the ripple. The update methods reach into this structure by layer index, so they
 * depend on the layout that rebuildBackground creates.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import com.google.android.material.button.MaterialButton;
import com.bellezo.app.R;

import java.util.WeakHashMap;

public final class MaterialButtonHelper {
    public int backgroundOverlayColorAlpha;
    public int cornerRadius;
    public int insetBottom;
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public boolean invalidateBackground;
    public ColorStateList rippleColor;
    public RippleDrawable rippleDrawable;
    public WrapperDrawable rippleMask;
    public ColorStateList strokeColor;
    public int strokeWidth;
    public ColorStateList tintColor;
    public PorterDuff.Mode tintMode;
    public final MaterialButton materialButton;
    public ShapeModel shapeModel;
    public boolean surfaceBackground = false;
    public boolean doneFirstUpdate = false;
    public boolean checkable = false;
    public boolean strokeEnabled = true;

    public MaterialButtonHelper(MaterialButton materialButton, ShapeModel shapeModel) {
        this.materialButton = materialButton;
        this.shapeModel = shapeModel;
    }

    /**
     * With the drawable built by rebuildBackground there are two ripple layers (content and mask),
     * so this returns layer 1, the mask. It returns null before any build.
     */
    public final ShapeLayer getSecondaryLayer() {
        LayerDrawable layerDrawable = this.rippleDrawable;
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 1) {
            return this.rippleDrawable.getNumberOfLayers() > 2 ? (ShapeLayer) this.rippleDrawable.getDrawable(2) : (ShapeLayer) this.rippleDrawable.getDrawable(1);
        }
        return null;
    }

    /**
     * Unwraps ripple layer 0, then the inset, then picks LayerDrawable index 0 when frontLayer is
     * true and index 1 otherwise.
     */
    public final WrapperDrawable getInnerDrawable(boolean frontLayer) {
        LayerDrawable layerDrawable = this.rippleDrawable;
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 0) {
            return (WrapperDrawable) ((LayerDrawable) ((InsetDrawable) this.rippleDrawable.getDrawable(0)).getDrawable()).getDrawable(!frontLayer ? 1 : 0);
        }
        return null;
    }

    /**
     * Stores the new model and pushes it to both inner layers and the secondary layer, skipping
     * any that is not built yet.
     */
    public final void updateShape(ShapeModel shapeModel) {
        this.shapeModel = shapeModel;
        WrapperDrawable backgroundDrawable = getInnerDrawable(false);
        if (backgroundDrawable != null) {
            backgroundDrawable.setShapeAppearanceModel(shapeModel);
        }
        WrapperDrawable rippleDrawable = getInnerDrawable(true);
        if (rippleDrawable != null) {
            rippleDrawable.setShapeAppearanceModel(shapeModel);
        }
        ShapeLayer secondaryLayer = getSecondaryLayer();
        if (secondaryLayer != null) {
            secondaryLayer.setShapeAppearanceModel(shapeModel);
        }
    }

    /**
     * Replaces the top and bottom insets and shifts the padding by the change, so the content
     * keeps its position relative to the inset. Example: padding top 20, old inset 6, new inset 10
     * gives a new padding top of 24.
     */
    public final void updatePadding(int top, int bottom) {
        WeakHashMap weakHashMap = ViewTagStore.tags;
        MaterialButton materialButton = this.materialButton;
        int paddingStart = materialButton.getPaddingStart();
        int paddingTop = materialButton.getPaddingTop();
        int paddingEnd = materialButton.getPaddingEnd();
        int paddingBottom = materialButton.getPaddingBottom();
        // Old insets are read before being overwritten, because the padding delta needs them.
        int i = this.insetTop;
        int i2 = this.insetBottom;
        this.insetBottom = bottom;
        this.insetTop = top;
        // Before the first full update the background is rebuilt so the new insets take effect.
        if (!this.doneFirstUpdate) {
            rebuildBackground();
        }
        materialButton.setPaddingRelative(paddingStart, (paddingTop + top) - i, paddingEnd, (paddingBottom + bottom) - i2);
    }

    public final void rebuildBackground() {
        WrapperDrawable wrapperDrawable = new WrapperDrawable(this.shapeModel);
        MaterialButton materialButton = this.materialButton;
        wrapperDrawable.initialize(materialButton.getContext());
        DrawableUtils.applyTint(wrapperDrawable, this.tintColor);
        PorterDuff.Mode mode = this.tintMode;
        if (mode != null) {
            DrawableUtils.applyTintMode(wrapperDrawable, mode);
        }
        // Stroke width is stored as an int and widened to float on the shape state; invalidateSelf
        // then redraws.
        float f = this.strokeWidth;
        ColorStateList colorStateList = this.strokeColor;
        ShapeState shapeState = wrapperDrawable.state;
        shapeState.strokeWidth = f;
        wrapperDrawable.invalidateSelf();
        wrapperDrawable.setStrokeColorList(colorStateList);
        WrapperDrawable wrapperDrawable2 = new WrapperDrawable(this.shapeModel);
        wrapperDrawable2.setTint(0);
        float f2 = this.strokeWidth;
        // The front layer's stroke uses the theme's colorSurface only when surfaceBackground is
        // set; otherwise it uses 0, which is fully transparent.
        int resolveColor = this.surfaceBackground ? RoomHelper.resolveColor(materialButton, R.attr.colorSurface) : 0;
        ShapeState shapeState2 = wrapperDrawable2.state;
        shapeState2.strokeWidth = f2;
        wrapperDrawable2.invalidateSelf();
        wrapperDrawable2.setStrokeColorList(ColorStateList.valueOf(resolveColor));
        this.rippleMask = new WrapperDrawable(this.shapeModel);
        // -1 is opaque white, so the mask covers the whole shape.
        DrawableUtils.applyTintColor(this.rippleMask, -1);
        // Layer order matters: getInnerDrawable reads index 0 as the front (transparent) layer and
        // index 1 as the fill.
        this.rippleDrawable = new RippleDrawable(AppLogger2.copyOf(this.rippleColor), new InsetDrawable(new LayerDrawable(new Drawable[]{wrapperDrawable2, wrapperDrawable}), this.insetLeft, this.insetTop, this.insetRight, this.insetBottom), this.rippleMask);
        materialButton.setInternalBackground(this.rippleDrawable);
        // Must run after rippleDrawable is assigned, because getInnerDrawable reads that field; it
        // then applies the overlay alpha and the button's current drawable state to the fill.
        WrapperDrawable wrapperDrawable3 = getInnerDrawable(false);
        if (wrapperDrawable3 != null) {
            wrapperDrawable3.setAlphaValue(this.backgroundOverlayColorAlpha);
            wrapperDrawable3.setState(materialButton.getDrawableState());
        }
    }

    /**
     * Reapplies stroke width and colours to the existing layers without rebuilding them. The front
     * layer is updated only when the fill layer exists.
     */
    public final void updateTintColors() {
        int i;
        WrapperDrawable wrapperDrawable = getInnerDrawable(false);
        WrapperDrawable rippleDrawable = getInnerDrawable(true);
        if (wrapperDrawable != null) {
            float f = this.strokeWidth;
            ColorStateList colorStateList = this.strokeColor;
            ShapeState shapeState = wrapperDrawable.state;
            shapeState.strokeWidth = f;
            wrapperDrawable.invalidateSelf();
            wrapperDrawable.setStrokeColorList(colorStateList);
            if (rippleDrawable != null) {
                float f2 = this.strokeWidth;
                if (this.surfaceBackground) {
                    i = RoomHelper.resolveColor(this.materialButton, R.attr.colorSurface);
                } else {
                    i = 0;
                }
                ShapeState shapeState2 = rippleDrawable.state;
                shapeState2.strokeWidth = f2;
                rippleDrawable.invalidateSelf();
                rippleDrawable.setStrokeColorList(ColorStateList.valueOf(i));
            }
        }
    }
}

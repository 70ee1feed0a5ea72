/*
 * Manages the drawables of a MaterialCardView: a shape-styled background, and a foreground that is
 * either plain content or, for clickable cards, a layer stack of ripple, content and checked icon.
 * It also runs the checked icon's show/hide animation. setShapeAppearance keeps every existing
 * shape drawable on one model. Insets come from card elevation and, when corner padding applies,
 * from the largest corner inset; the inset wrappers, updateLayerInsets and updateContentPadding
 * each recompute them. buildCheckedLayer creates the layer lazily, and layer insets or icon swaps
 * reach the layer only after it has run.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewParent;

import androidx.cardview.widget.CardView;

import com.google.android.material.card.MaterialCardView;
import com.bellezo.app.R;

import java.util.WeakHashMap;

public final class MaterialCardViewHelper {
    /**
     * About 0.7071. On a quarter circle of radius r, the 45-degree point lies r * (1 - COS_45) in
     * from each edge.
     */
    public static final double COS_45;
    /**
     * A ColorDrawable on SDK 28 and below, and null above that; setCheckedIcon stores it when it
     * is given null.
     */
    public static final ColorDrawable EMPTY_CHECKED_ICON;
    public final MaterialCardView cardView;
    public final Rect userContentPadding = new Rect();
    public boolean backgroundOverridden = false;
    public final WrapperDrawable backgroundDrawable;
    public final WrapperDrawable foregroundContentDrawable;
    public ShapeModel shapeModel;
    public Drawable foregroundDrawable;
    public Drawable checkedIcon;
    public ColorStateList checkedIconTint;
    public ColorStateList rippleColor;
    public ColorStateList strokeColor;
    public RippleDrawable rippleDrawable;
    public LayerDrawable checkedLayer;
    public WrapperDrawable rippleMask;
    public final TimeInterpolator checkedAnimInterpolator;
    public final int checkDuration;
    public final int uncheckDuration;
    public ValueAnimator checkedAnimator;
    public boolean checkable;
    /**
     * 0 when unchecked and 1 when checked. animateCheckedIcon starts from this value and scales
     * the duration by the distance left.
     */
    public float checkedAnimationProgress = 0.0f;
    public int checkedIconGravity;
    public int checkedIconMargin;
    public int checkedIconSize;
    public int strokeWidth;

    static {
        COS_45 = Math.cos(Math.toRadians(45.0d));
        EMPTY_CHECKED_ICON = Build.VERSION.SDK_INT <= 28 ? new ColorDrawable() : null;
    }

    /**
     * Order matters here. The background drawable exists before its shape model is turned into a
     * builder, and foregroundContentDrawable is created before setShapeAppearance, which shapes it
     * too. Index 3, when set, gives one size for all four corners. The TypedArray is recycled only
     * after that read. Both durations are resolved with 300 passed as the default.
     */
    public MaterialCardViewHelper(MaterialCardView materialCardView, AttributeSet attributeSet) {
        this.cardView = materialCardView;
        this.backgroundDrawable = new WrapperDrawable(materialCardView.getContext(), attributeSet, R.attr.materialCardViewStyle, R.style.Widget_MaterialComponents_CardView);
        this.backgroundDrawable.initializeElevationOverlay(materialCardView.getContext());
        this.backgroundDrawable.updateShadowState();
        DriveModeViews builder = this.backgroundDrawable.drawableState.shapeModel.toBuilder();
        TypedArray obtainStyledAttributes = materialCardView.getContext().obtainStyledAttributes(attributeSet, StyleableAttrs.CARD_VIEW, R.attr.materialCardViewStyle, R.style.CardView);
        if (obtainStyledAttributes.hasValue(3)) {
            builder.setAllCornerSizes(obtainStyledAttributes.getDimension(3, 0.0f));
        }
        this.foregroundContentDrawable = new WrapperDrawable();
        setShapeAppearance(builder.build());
        this.checkedAnimInterpolator = CredentialOption.resolveInterpolator(materialCardView.getContext(), R.attr.motionEasingLinearInterpolator, MathUtils2.LINEAR_INTERPOLATOR);
        this.checkDuration = CredentialOption.resolveInteger(R.attr.motionDurationShort2, 300, materialCardView.getContext());
        this.uncheckDuration = CredentialOption.resolveInteger(R.attr.motionDurationShort1, 300, materialCardView.getContext());
        obtainStyledAttributes.recycle();
    }

    /**
     * For a rounded corner of size 16 this returns (1 - 0.7071) * 16 ≈ 4.69. For a cut corner it
     * returns half the size, 8. Any other treatment gives 0.
     */
    public static float cornerInsetFor(IoUtils treatment, float cornerSize) {
        if (treatment instanceof RoundedCorner) {
            return (float) ((1.0d - COS_45) * cornerSize);
        }
        if (treatment instanceof CutCorner) {
            return cornerSize / 2.0f;
        }
        return 0.0f;
    }

    /**
     * Takes the largest of the four corner insets, pairing each treatment from shapeModel with its
     * size resolved against the background's current bounds. The result can therefore change when
     * those bounds change.
     */
    public final float getMaxCornerInset() {
        IoUtils ioUtils = this.shapeModel.topLeftCorner;
        WrapperDrawable materialShapeDrawable = this.backgroundDrawable;
        return Math.max(Math.max(cornerInsetFor(ioUtils, materialShapeDrawable.getTopLeftCornerSize()), cornerInsetFor(this.shapeModel.topRightCorner, materialShapeDrawable.drawableState.shapeModel.topRightCornerSize.getCornerSize(materialShapeDrawable.getBoundsAsRectF()))), Math.max(cornerInsetFor(this.shapeModel.bottomRightCorner, materialShapeDrawable.drawableState.shapeModel.bottomRightCornerSize.getCornerSize(materialShapeDrawable.getBoundsAsRectF())), cornerInsetFor(this.shapeModel.bottomLeftCorner, materialShapeDrawable.drawableState.shapeModel.bottomLeftCornerSize.getCornerSize(materialShapeDrawable.getBoundsAsRectF()))));
    }

    /**
     * Creates the ripple, its mask and the layer stack only on the first call, then returns the
     * same LayerDrawable each time. The mask takes the shape model that is current at that moment.
     */
    public final LayerDrawable buildCheckedLayer() {
        if (this.rippleDrawable == null) {
            this.rippleMask = new WrapperDrawable(this.shapeModel);
            this.rippleDrawable = new RippleDrawable(this.rippleColor, null, this.rippleMask);
        }
        if (this.checkedLayer == null) {
            // The array order sets the indices: 0 ripple, 1 content, 2 checked icon. The id given
            // to index 2 lets setCheckedIcon swap the icon in place.
            Drawable[] drawableArr = {this.rippleDrawable, this.foregroundContentDrawable, this.checkedIcon};
            this.checkedLayer = new LayerDrawable(drawableArr);
            this.checkedLayer.setId(2, R.id.mtrl_card_checked_layer_id);
        }
        return this.checkedLayer;
    }

    /**
     * With compat padding, max elevation 4 and no corner padding, ceil(4) = 4 and ceil(6) = 6 are
     * passed as (4, 6, 4, 6). Without compat padding all four values are 0.
     */
    public final CardInsetDrawable createInsetForeground(Drawable drawable) {
        boolean useCompatPadding = this.cardView.getUseCompatPadding();
        int ceil;
        int ceil2;
        if (useCompatPadding) {
            ceil2 = (int) Math.ceil(this.cardView.getMaxCardElevation() * 1.5f + (shouldApplyCornerPadding() ? getMaxCornerInset() : 0.0f));
            ceil = (int) Math.ceil(this.cardView.getMaxCardElevation() + (shouldApplyCornerPadding() ? getMaxCornerInset() : 0.0f));
        } else {
            ceil = 0;
            ceil2 = 0;
        }
        return new CardInsetDrawable(drawable, ceil, ceil2, ceil, ceil2);
    }

    /**
     * Does nothing until buildCheckedLayer has run. The paddings are twice those used in
     * createInsetForeground, since the padding on both sides comes off the measured size.
     */
    public final void updateLayerInsets(int measuredWidth, int measuredHeight) {
        if (this.checkedLayer != null) {
            MaterialCardView materialCardView = this.cardView;
            int verticalPadding;
            int horizontalPadding;
            if (materialCardView.getUseCompatPadding()) {
                verticalPadding = (int) Math.ceil(((materialCardView.getMaxCardElevation() * 1.5f) + (shouldApplyCornerPadding() ? getMaxCornerInset() : 0.0f)) * 2.0f);
                horizontalPadding = (int) Math.ceil((materialCardView.getMaxCardElevation() + (shouldApplyCornerPadding() ? getMaxCornerInset() : 0.0f)) * 2.0f);
            } else {
                verticalPadding = 0;
                horizontalPadding = 0;
            }
            int gravity = this.checkedIconGravity;
            int startInset;
            // Gravity.END needs both its relative bit and its right bit. Example: width 300,
            // margin 8, icon size 24, no padding and END give startInset 268 and endInset 8, which
            // leaves a 24-pixel slot 8 pixels from the end edge.
            if ((gravity & Gravity.END) == Gravity.END) {
                startInset = measuredWidth - this.checkedIconMargin - this.checkedIconSize - horizontalPadding;
            } else {
                startInset = this.checkedIconMargin;
            }
            int bottom;
            // 80 is Gravity.BOTTOM. With it the icon sits checkedIconMargin above the bottom;
            // without it, checkedIconMargin below the top.
            if ((gravity & 80) == 80) {
                bottom = this.checkedIconMargin;
            } else {
                bottom = measuredHeight - this.checkedIconMargin - this.checkedIconSize - verticalPadding;
            }
            int endInset;
            if ((gravity & Gravity.END) == Gravity.END) {
                endInset = this.checkedIconMargin;
            } else {
                endInset = measuredWidth - this.checkedIconMargin - this.checkedIconSize - horizontalPadding;
            }
            int top;
            if ((gravity & 80) == 80) {
                top = measuredHeight - this.checkedIconMargin - this.checkedIconSize - verticalPadding;
            } else {
                top = this.checkedIconMargin;
            }
            WeakHashMap weakHashMap = ViewTagStore.viewMap;
            int left;
            int right;
            // Direction 1 is right-to-left, so start and end swap and END puts the icon on the
            // left.
            if (materialCardView.getLayoutDirection() == 1) {
                left = endInset;
                right = startInset;
            } else {
                left = startInset;
                right = endInset;
            }
            this.checkedLayer.setLayerInset(2, left, top, right, bottom);
        }
    }

    /**
     * Without animation it jumps to alpha 255 and progress 1, or to 0 and 0. With animation it
     * first cancels any running animator, then animates toward the target. For example, checking
     * from progress 0.25 with a 300 ms duration runs 0.75 * 300 = 225 ms.
     */
    public final void animateCheckedIcon(boolean checked, boolean animate) {
        Drawable drawable = this.checkedIcon;
        if (drawable == null) {
            return;
        }
        float f = 0.0f;
        if (animate) {
            float f2 = checked ? 1.0f : 0.0f;
            float f3 = checked ? 1.0f - this.checkedAnimationProgress : this.checkedAnimationProgress;
            ValueAnimator valueAnimator = this.checkedAnimator;
            if (valueAnimator != null) {
                valueAnimator.cancel();
                this.checkedAnimator = null;
            }
            this.checkedAnimator = ValueAnimator.ofFloat(this.checkedAnimationProgress, f2);
            this.checkedAnimator.addUpdateListener(new CardCheckedIconUpdateListener(this));
            this.checkedAnimator.setInterpolator(this.checkedAnimInterpolator);
            this.checkedAnimator.setDuration((long) ((checked ? this.checkDuration : this.uncheckDuration) * f3));
            this.checkedAnimator.start();
            return;
        }
        drawable.setAlpha(checked ? 255 : 0);
        if (checked) {
            f = 1.0f;
        }
        this.checkedAnimationProgress = f;
    }

    /**
     * mutate() gives the icon its own drawable state, so the tint does not spread to other users
     * of the resource. The icon's state is then applied without animation from the card's w. A
     * null argument stores EMPTY_CHECKED_ICON, and that value also goes into an existing layer.
     */
    public final void setCheckedIcon(Drawable drawable) {
        if (drawable != null) {
            this.checkedIcon = drawable.mutate();
            TintHelper.setTintList(this.checkedIcon, this.checkedIconTint);
            animateCheckedIcon(this.cardView.w, false);
        } else {
            this.checkedIcon = EMPTY_CHECKED_ICON;
        }
        LayerDrawable layerDrawable = this.checkedLayer;
        if (layerDrawable != null) {
            layerDrawable.setDrawableByLayerId(R.id.mtrl_card_checked_layer_id, this.checkedIcon);
        }
    }

    /**
     * The background always gets the model, foreground content gets it when present, and the
     * ripple mask gets it only after buildCheckedLayer. notRoundRect is recomputed from the
     * current bounds.
     */
    public final void setShapeAppearance(ShapeModel model) {
        this.shapeModel = model;
        WrapperDrawable materialShapeDrawable = this.backgroundDrawable;
        materialShapeDrawable.setShapeAppearanceModel(model);
        materialShapeDrawable.notRoundRect = !materialShapeDrawable.drawableState.shapeModel.isRoundRect(materialShapeDrawable.getBoundsAsRectF());
        WrapperDrawable materialShapeDrawable2 = this.foregroundContentDrawable;
        if (materialShapeDrawable2 != null) {
            materialShapeDrawable2.setShapeAppearanceModel(model);
        }
        WrapperDrawable materialShapeDrawable3 = this.rippleMask;
        if (materialShapeDrawable3 != null) {
            materialShapeDrawable3.setShapeAppearanceModel(model);
        }
    }

    /**
     * True only when overlap prevention and compat padding are both on and the background is a
     * round rect for its current bounds.
     */
    public final boolean shouldApplyCornerPadding() {
        MaterialCardView materialCardView = this.cardView;
        if (!materialCardView.getPreventCornerOverlap()) {
            return false;
        }
        WrapperDrawable materialShapeDrawable = this.backgroundDrawable;
        return materialShapeDrawable.drawableState.shapeModel.isRoundRect(materialShapeDrawable.getBoundsAsRectF()) && materialCardView.getUseCompatPadding();
    }

    // A card counts as clickable if it, or the ancestor it duplicates state from, is clickable.
    public final boolean isClickableCard() {
        View view = this.cardView;
        if (view.isClickable()) {
            return true;
        }
        ViewParent parent = view.getParent();
        while (view.isDuplicateParentStateEnabled() && (parent instanceof View)) {
            view = (View) parent;
            parent = view.getParent();
        }
        return view.isClickable();
    }

    /**
     * The card is touched only when the chosen drawable changed. An existing InsetDrawable
     * foreground receives the new drawable and keeps its insets; otherwise a new inset wrapper is
     * built.
     */
    public final void updateForeground() {
        Drawable drawable;
        Drawable drawable2 = this.foregroundDrawable;
        if (isClickableCard()) {
            drawable = buildCheckedLayer();
        } else {
            drawable = this.foregroundContentDrawable;
        }
        this.foregroundDrawable = drawable;
        if (drawable2 != drawable) {
            MaterialCardView materialCardView = this.cardView;
            if (materialCardView.getForeground() instanceof InsetDrawable) {
                ((InsetDrawable) materialCardView.getForeground()).setDrawable(drawable);
            } else {
                materialCardView.setForeground(createInsetForeground(drawable));
            }
        }
    }

    /**
     * cornerPadding is the largest corner inset, when that applies, minus (1 - COS_45) times the
     * card radius under overlap prevention with compat padding, then truncated to int. For
     * example, an inset of 8 with nothing subtracted adds 8 to every side of userContentPadding
     * before the call to c.set.
     */
    public final void updateContentPadding() {
        MaterialCardView materialCardView = this.cardView;
        boolean paddingInside = materialCardView.getPreventCornerOverlap() && !this.backgroundDrawable.drawableState.shapeModel.isRoundRect(this.backgroundDrawable.getBoundsAsRectF());
        int cornerPadding = (int) ((paddingInside || shouldApplyCornerPadding() ? getMaxCornerInset() : 0.0f) - ((materialCardView.getPreventCornerOverlap() && materialCardView.getUseCompatPadding()) ? (float) ((1.0d - COS_45) * materialCardView.getCardViewRadius()) : 0.0f));
        Rect rect = this.userContentPadding;
        materialCardView.c.set(rect.left + cornerPadding, rect.top + cornerPadding, rect.right + cornerPadding, rect.bottom + cornerPadding);
        CrashlyticsTaskHolder crashlyticsTaskHolder = materialCardView.e;
        // Padding is derived from the primary drawable's shadow size and corner radius, rounded up
        // and applied to both sides of each axis.
        if (!((CardView) crashlyticsTaskHolder.secondary).getUseCompatPadding()) {
            crashlyticsTaskHolder.setPadding(0, 0, 0, 0);
            return;
        }
        ShadowRoundRect shadowDrawable = (ShadowRoundRect) ((Drawable) crashlyticsTaskHolder.primary);
        float f = shadowDrawable.maxShadowSize;
        float f2 = shadowDrawable.cornerRadius;
        int ceil2 = (int) Math.ceil(ShadowPadding.horizontalPadding(f, f2, ((CardView) crashlyticsTaskHolder.secondary).getPreventCornerOverlap()));
        int ceil3 = (int) Math.ceil(ShadowPadding.verticalPadding(f, f2, ((CardView) crashlyticsTaskHolder.secondary).getPreventCornerOverlap()));
        crashlyticsTaskHolder.setPadding(ceil2, ceil3, ceil2, ceil3);
    }

    /**
     * The background is rewrapped only when it has not been overridden; the foreground is always
     * rewrapped.
     */
    public final void updateBackground() {
        boolean overridden = this.backgroundOverridden;
        MaterialCardView materialCardView = this.cardView;
        if (!overridden) {
            materialCardView.setBackgroundInternal(createInsetForeground(this.backgroundDrawable));
        }
        materialCardView.setForeground(createInsetForeground(this.foregroundDrawable));
    }
}

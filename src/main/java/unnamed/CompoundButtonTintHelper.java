/*
 * Applies tint to the button drawable of a CompoundButton or to the check mark of a
 * TintableCheckedTextView, and reads the button drawable, tint and tint mode from XML attributes.
 * Both apply methods read buttonTint and buttonTintMode, each used only when its has flag is set,
 * and leave the drawable untouched when neither flag is set. Each method casts the view to the
 * type it works on, so a view of another type fails with ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.TextView;

public final class CompoundButtonTintHelper {
    public boolean checked;
    public ColorStateList buttonTint;
    public PorterDuff.Mode buttonTintMode;
    public boolean hasButtonTint;
    public boolean hasButtonTintMode;
    public final TextView view;

    public CompoundButtonTintHelper(TextView view) {
        this.buttonTint = null;
        this.buttonTintMode = null;
        this.hasButtonTint = false;
        this.hasButtonTintMode = false;
        this.view = view;
    }

    public void applyButtonTint() {
        Drawable drawable = CompoundButtonHelper.getButtonDrawable((CompoundButton) view);
        if(drawable != null && (hasButtonTint || hasButtonTintMode)) {
            // mutate lets tinting this drawable leave other users of the same drawable state
            // untouched.
            drawable = drawable.mutate();
            if(hasButtonTint) {
                DrawableTintCompat.setTintList(drawable, this.buttonTint);
            }

            if(hasButtonTintMode) {
                DrawableTintCompat.setTintMode(drawable, buttonTintMode);
            }

            // A stateful drawable is given the view's current drawable state so the tint list
            // resolves at once to the colour for that state.
            if(drawable.isStateful()) {
                drawable.setState(((CompoundButton) view).getDrawableState());
            }

            ((CompoundButton) view).setButtonDrawable(drawable);
        }

    }

    public void applyCheckMarkTint() {
        TintableCheckedTextView view = (TintableCheckedTextView) this.view;
        Drawable checkMarkDrawable = view.getCheckMarkDrawable();
        if (checkMarkDrawable != null && (this.hasButtonTint || this.hasButtonTintMode)) {
            checkMarkDrawable = checkMarkDrawable.mutate();
            if (this.hasButtonTint) {
                DrawableTintCompat.setTintList(checkMarkDrawable, this.buttonTint);
            }

            if (this.hasButtonTintMode) {
                DrawableTintCompat.setTintMode(checkMarkDrawable, this.buttonTintMode);
            }

            if (checkMarkDrawable.isStateful()) {
                checkMarkDrawable.setState(view.getDrawableState());
            }

            // Setting it back makes sure the view holds the drawable that was tinted.
            view.setCheckMarkDrawable(checkMarkDrawable);
        }

    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        CompoundButton button = (CompoundButton) this.view;
        Context context = button.getContext();
        int[] styleable = TintStyleable.ATTRIBUTES;
        // The styled attributes are read by index: 0 and 1 as drawable resources, 2 as a tint
        // colour list and 3 as a tint mode, in the order of TintStyleable.ATTRIBUTES.
        AddressFormatter tintArray = AddressFormatter.obtainStyledAttributes(context, attrs, styleable, defStyleAttr, 0);
        TypedArray array = (TypedArray) tintArray.typedArray;
        ViewAttributeUtils.saveAttributeData(button, button.getContext(), styleable, attrs, (TypedArray)tintArray.typedArray, defStyleAttr);

        try {
            Drawable drawable;
            int resourceId;
            // the second attribute is the fallback when the first is missing or cannot be loaded
            boolean drawableSet = false;
            if(array.hasValue(1)) {
                resourceId = array.getResourceId(1, 0);
                if(resourceId != 0) {
                    // A missing resource for the preferred drawable is swallowed so the fallback
                    // can be tried; the fallback load is not wrapped and lets the exception
                    // through.
                    try {
                        drawable = ContextResources.getDrawable(button.getContext(), resourceId);
                        button.setButtonDrawable(drawable);
                        drawableSet = true;
                    } catch (Resources.NotFoundException e) {
                    }
                }
            }
            if(!drawableSet && array.hasValue(0)) {
                resourceId = array.getResourceId(0, 0);
                if(resourceId != 0) {
                    drawable = ContextResources.getDrawable(button.getContext(), resourceId);
                    button.setButtonDrawable(drawable);
                }
            }

            if(array.hasValue(2)) {
                // Tint and mode go to the button through CompoundButtonApi21, not into this
                // helper's fields.
                CompoundButtonApi21.setTint(button, tintArray.getColorStateList(2));
            }

            if(array.hasValue(3)) {
                // The mode value is read with default -1 and passed to parseTintMode with null as
                // the fallback mode.
                PorterDuff.Mode mode = TintModeUtils.parseTintMode(array.getInt(3, -1), null);
                CompoundButtonApi21.setTintMode(button, mode);
            }
        } finally {
            // Recycling in finally releases the attributes even when loading a drawable throws,
            // and the array must not be read after this.
            tintArray.recycle();
        }

    }
}

/*
 * Abstract ConstraintLayout helper view that can push its own visibility and elevation onto the
 * views it references. init turns on two flags from the layout attributes. onAttachedToWindow then
 * does a single pass over referenceIds, copying visibility and raising translationZ. Later calls
 * to setVisibility and setElevation, and prepareLayout, delegate to applyToLayout on the parent
 * ConstraintLayout. Subclasses supply measureWidget.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ConstraintReferenceHelper extends ConstraintHelperView {
    public boolean useElevation;
    public boolean useVisibility;


    public ConstraintReferenceHelper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public final void prepareLayout(ConstraintLayout layout) {
        // Layout preparation is handled by the same applyToLayout path used after visibility and
        // elevation changes.
        applyToLayout(layout);
    }

    @Override
    public void init(AttributeSet attributeSet) {
        super.init(attributeSet);
        if (attributeSet != null) {
            // getIndexCount lists only the attributes actually set, so a flag stays false unless
            // its attribute appears in the XML.
            TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, Styleables.CONSTRAINT_LAYOUT);
            int indexCount = obtainStyledAttributes.getIndexCount();
            for (int i = 0; i < indexCount; i++) {
                int index = obtainStyledAttributes.getIndex(i);
                // These attributes make the referenced views follow this view's visibility and elevation
                if (index == 6) {
                    this.useVisibility = true;
                } else if (index == 22) {
                    this.useElevation = true;
                }
            }
            // The TypedArray must be recycled once read; it cannot be used afterwards.
            obtainStyledAttributes.recycle();
        }
    }

    public abstract void measureWidget(LayoutWidget container, int state, int level);

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs once per attach; changes made later reach the referenced views only through the
        // setVisibility and setElevation overrides.
        if (this.useVisibility || this.useElevation) {
            ViewParent parent = getParent();
            if (parent instanceof ConstraintLayout) {
                ConstraintLayout layout = (ConstraintLayout) parent;
                int visibility = getVisibility();
                float elevation = getElevation();
                int id = 0;
                // Only the first referenceCount entries of referenceIds are read; ids missing from
                // the layout return null and are skipped.
                for (int i = 0; i < this.referenceCount; i++) {
                    id = this.referenceIds[i];
                    View viewById = layout.getViewById(id);
                    if (viewById != null) {
                        if (this.useVisibility) {
                            viewById.setVisibility(visibility);
                        }
                        // Elevation is added to the existing translationZ rather than replacing
                        // it: with elevation 4 and translationZ 2 the result is 6. Zero or
                        // negative elevation leaves translationZ unchanged.
                        if (this.useElevation && elevation > 0.0f) {
                            viewById.setTranslationZ((viewById.getTranslationZ() + elevation));
                        }
                    }
                }
            }
        }
    }

    @Override
    public void setElevation(float elevation) {
        // The super call comes first so applyToLayout reads the new elevation.
        super.setElevation(elevation);
        ViewParent parent = getParent();
        if (parent != null && parent instanceof ConstraintLayout) {
            applyToLayout((ConstraintLayout) parent);
        }
    }

    @Override
    public void setVisibility(int n) {
        // The super call comes first so applyToLayout reads the new visibility.
        super.setVisibility(n);
        ViewParent parent = getParent();
        if (parent != null && parent instanceof ConstraintLayout) {
            applyToLayout((ConstraintLayout) parent);
        }
    }
}

/*
 * Constraint layout with a round, white-filled background that re-lays out its children whenever
 * one is added or removed. Subclasses supply setupChildren, which runs once inflation finishes.
 * The shared layoutRunnable is reposted on the view's handler after each change. The clock size
 * comes from the styled attributes read at construction.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bellezo.app.R;

import java.util.WeakHashMap;

public abstract class RadialViewGroup extends ConstraintLayout {
    public final RefreshBuddyListTask layoutRunnable;
    public final WrapperDrawable shapeDrawable;
    public int clockSize;

    public RadialViewGroup(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, R.attr.materialClockStyle);
        // Inflates the group's own layout into this view before the background is set up.
        LayoutInflater.from(context).inflate(R.layout.material_radial_view_group, this);
        WrapperDrawable materialShapeDrawable = new WrapperDrawable();
        this.shapeDrawable = materialShapeDrawable;
        // Half-size corners on every side give a round background.
        CornerSizeRelative cornerSizeRelativeCornerSize = new CornerSizeRelative(0.5f);
        DriveModeViews shapeAppearanceBuilder = materialShapeDrawable.drawableState.shapeAppearanceModel.toBuilder();
        shapeAppearanceBuilder.topLeftCornerSize = cornerSizeRelativeCornerSize;
        shapeAppearanceBuilder.topRightCornerSize = cornerSizeRelativeCornerSize;
        shapeAppearanceBuilder.bottomRightCornerSize = cornerSizeRelativeCornerSize;
        shapeAppearanceBuilder.bottomLeftCornerSize = cornerSizeRelativeCornerSize;
        materialShapeDrawable.setShapeAppearanceModel(shapeAppearanceBuilder.build());
        // -1 is 0xFFFFFFFF, which is opaque white.
        materialShapeDrawable.setFillColor(ColorStateList.valueOf(-1));
        WeakHashMap weakHashMap = ViewTagStore.viewMap;
        setBackground(materialShapeDrawable);
        // Reads index 0 of the styleable as a pixel size, defaulting to 0 when it is absent; the
        // array is recycled once read.
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(attributeSet, Styleables.RADIAL_VIEW_GROUP, R.attr.materialClockStyle, 0);
        this.clockSize = typedArrayObtainStyledAttributes.getDimensionPixelSize(0, 0);
        this.layoutRunnable = new RadialChildrenLayoutTask(this);
        typedArrayObtainStyledAttributes.recycle();
    }

    @Override
    public final void addView(View view, int i, ViewGroup.LayoutParams layoutParams) {
        super.addView(view, i, layoutParams);
        // -1 means the child has no id; generating one here gives every added child an id.
        if (view.getId() == -1) {
            WeakHashMap weakHashMap = ViewTagStore.viewMap;
            view.setId(View.generateViewId());
        }
        // getHandler is null until the view is attached, so changes made before then post nothing.
        Handler runnableHandler = getHandler();
        if (runnableHandler != null) {
            RefreshBuddyListTask refreshBuddyListTask = this.layoutRunnable;
            // Removing the callback before posting keeps at most one pending run, so several
            // additions in a row lead to a single relayout.
            runnableHandler.removeCallbacks(refreshBuddyListTask);
            runnableHandler.post(refreshBuddyListTask);
        }
    }

    public abstract void setupChildren();

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        setupChildren();
    }

    @Override
    public final void onViewRemoved(View view) {
        super.onViewRemoved(view);
        Handler runnableHandler = getHandler();
        if (runnableHandler != null) {
            RefreshBuddyListTask refreshBuddyListTask = this.layoutRunnable;
            runnableHandler.removeCallbacks(refreshBuddyListTask);
            runnableHandler.post(refreshBuddyListTask);
        }
    }

    @Override
    public final void setBackgroundColor(int i) {
        // Changes the fill of the round drawable instead of replacing the background, so the shape
        // is kept.
        this.shapeDrawable.setFillColor(ColorStateList.valueOf(i));
    }
}

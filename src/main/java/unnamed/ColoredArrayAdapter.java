/*
 * Array adapter for a DropdownTextView's list that highlights the row whose text matches the
 * field's current text. Colour lists are derived from the dropdown's selected-item background and
 * ripple colours, cached in two fields, and applied in getView to each TextView row. Every other
 * row has its background cleared.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.WeakHashMap;

public final class ColoredArrayAdapter extends ArrayAdapter {
    public final DropdownTextView spinner;
    public ColorStateList textColors;
    public ColorStateList rippleColors;

    public ColoredArrayAdapter(DropdownTextView dropdown, Context context, int i, String[] items) {
        super(context, i, items);
        this.spinner = dropdown;
        // Colours are computed here and then cached. getView only reads the fields, so later
        // changes to the dropdown's colours take effect only after another updateColors call.
        updateColors();
    }

    public final void updateColors() {
        DropdownTextView spinner = this.spinner;
        // The pressed state takes the ripple colour's pressed value and every other state is 0,
        // which is fully transparent. Null when no ripple colour is set.
        this.textColors = (spinner.selectedItemRippleColor != null) ? new ColorStateList(new int[][]{new int[]{android.R.attr.state_pressed}, new int[0]}, new int[]{spinner.selectedItemRippleColor.getColorForState(new int[]{android.R.attr.state_pressed}, 0), 0}) : null;
        // Selected or hovered, while not pressed, shows that state's ripple colour blended over
        // the background; all other states show the plain background. Null if either source colour
        // is missing.
        this.rippleColors = (spinner.selectedItemBackgroundColor == 0 || spinner.selectedItemRippleColor == null) ? null : new ColorStateList(new int[][]{new int[]{android.R.attr.state_selected, -android.R.attr.state_pressed}, new int[]{android.R.attr.state_hovered, -android.R.attr.state_pressed}, new int[0]}, new int[]{ColorBlender.compositeColors(spinner.selectedItemRippleColor.getColorForState(new int[]{android.R.attr.state_selected, -android.R.attr.state_pressed}, 0), spinner.selectedItemBackgroundColor), ColorBlender.compositeColors(spinner.selectedItemRippleColor.getColorForState(new int[]{android.R.attr.state_hovered, -android.R.attr.state_pressed}, 0), spinner.selectedItemBackgroundColor), spinner.selectedItemBackgroundColor});
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        TextView textView;
        View view2 = super.getView(i, view, viewGroup);
        if (view2 instanceof TextView) {
            textView = (TextView) view2;
        } else {
            textView = null;
        }
        if (textView != null) {
            // Starting from null means a non-matching row, including a recycled view that was once
            // selected, has its background removed.
            Drawable materialShapeDrawable = null;
            // Only the row matching the current text gets the selected background.
            if (this.spinner.getText().toString().contentEquals(textView.getText())) {
                DropdownTextView spinner = this.spinner;
                if (spinner.selectedItemBackgroundColor != 0) {
                    materialShapeDrawable = new ColorDrawable(spinner.selectedItemBackgroundColor);
                    ColorStateList textColors = this.textColors;
                    if (textColors != null) {
                        // A non-null textColors implies a ripple colour, and the background is
                        // non-zero here, so rippleColors is non-null at this point.
                        DrawableTint.setTintList(materialShapeDrawable, this.rippleColors);
                        materialShapeDrawable = new RippleDrawable(textColors, materialShapeDrawable, null);
                    }
                }
            }
            WeakHashMap weakHashMap = ViewTagStore.viewMap;
            textView.setBackground(materialShapeDrawable);
        }
        return view2;
    }
}

/*
 * LinearLayout.LayoutParams subclass whose four constructors only pass their arguments to the
 * matching superclass constructor. They take a width and height, inflated XML attributes, or
 * existing params to copy.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class LinearLayoutParamsCompat extends LinearLayout.LayoutParams
{
    public LinearLayoutParamsCompat( final int n, final int n2) {
        super(n, n2);
    }
    
    public LinearLayoutParamsCompat( final Context context,  final AttributeSet set) {
        super(context, set);
    }
    
    public LinearLayoutParamsCompat( final ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }
    
    public LinearLayoutParamsCompat( final ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
    }
}

package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.slider.Slider;

/**
 * Holds the views of one of two layouts (kind 0 or 1), or serves as a union
 * builder (kind 2) in which exactly one field must be set before {@link #build()}.
 */
public final class LayoutBindingUnion implements ViewBinding {

    public final int kind;
    public Object control1;
    public Object control2;
    public Object control3;
    public Object caption1;
    public Object caption2;
    public Object caption3;
    public Object row1;
    public Object row2;
    public Object row5;
    public Object row6;
    public Object row7;
    public Object row8;
    public Object row4;
    public Object label1;
    public Object root;
    public Object row3;
    public Object icon1;
    public Object icon2;
    public Object icon3;
    public Object icon4;

    public LayoutBindingUnion(LinearLayout p1,
            ImageView p2,
            ImageView p3,
            ImageView p4,
            ImageView p5,
            ImageView p6,
            ImageView p7,
            ImageView p8,
            ImageView p9,
            LinearLayout p10,
            LinearLayout p11,
            LinearLayout p12,
            LinearLayout p13,
            LinearLayout p14,
            LinearLayout p15,
            LinearLayout p16,
            LinearLayout p17,
            LinearLayout p18,
            LinearLayout p19,
            LinearLayout p20,
            LinearLayout p21) {
        this.kind = 0;
        this.root = p1;
        this.icon1 = p2;
        this.icon2 = p3;
        this.icon3 = p4;
        this.icon4 = p5;
        this.caption1 = p6;

        this.caption2 = p8;
        this.caption3 = p9;
        this.row1 = p10;
        this.row2 = p11;
        this.row3 = p12;
        this.control1 = p13;
        this.control2 = p14;
        this.control3 = p15;
        this.label1 = p16;
        this.row4 = p17;
        this.row5 = p18;
        this.row6 = p19;
        this.row7 = p20;
        this.row8 = p21;
    }

    public LayoutBindingUnion(LinearLayout p1,
            ImageView p2,
            ImageView p3,
            ImageView p4,
            ImageView p5,
            LinearLayout p6,
            LinearLayout p7,
            LinearLayout p8,
            Slider p9,
            Slider p10,
            Slider p11,
            TextView p12,
            TextView p13,
            TextView p14,
            TextView p15,
            TextView p16,
            TextView p17,
            TextView p18,
            TextView p19,
            TextView p20) {
        this.kind = 1;
        this.root = p1;
        this.icon1 = p2;
        this.icon2 = p3;
        this.icon3 = p4;
        this.icon4 = p5;
        this.row1 = p6;
        this.row2 = p7;
        this.row3 = p8;
        this.control1 = p9;
        this.control2 = p10;
        this.control3 = p11;
        this.label1 = p12;
        this.row4 = p13;
        this.row5 = p14;
        this.row6 = p15;
        this.row7 = p16;
        this.row8 = p17;
        this.caption1 = p18;
        this.caption2 = p19;
        this.caption3 = p20;
    }

    public LayoutBindingUnion() {
        this.kind = 2;
    }

    @Override
    public View getRoot() {
        switch (this.kind) {
            case 0:
                return (LinearLayout) root;
            case 1:
                return (LinearLayout) root;
            default:
                return (LinearLayout) root;
        }
    }

    public BindingResult build() {
        int count = 0;
        if (root != null)
            count++;
        if (row1 != null) {
            count++;
        }
        if (row2 != null) {
            count++;
        }
        if (row3 != null) {
            count++;
        }
        if (control1 != null) {
            count++;
        }
        if (control2 != null) {
            count++;
        }
        if (control3 != null) {
            count++;
        }
        if (label1 != null) {
            count++;
        }
        if (row4 != null) {
            count++;
        }
        if (row5 != null) {
            count++;
        }
        if (row6 != null) {
            count++;
        }
        if (row7 != null) {
            count++;
        }
        if (row8 != null) {
            count++;
        }
        if (icon1 != null) {
            count++;
        }
        if (icon2 != null) {
            count++;
        }
        if (icon3 != null) {
            count++;
        }
        if (icon4 != null) {
            count++;
        }
        if (caption1 != null) {
            count++;
        }
        if (caption2 != null) {
            count++;
        }
        if (caption3 != null) {
            count++;
        }
        if (count != 1) {
            throw new IllegalStateException(StringUtils.concat(count, "Invalid union; ", " field(s) were set"));
        } else {
            return new BindingResult(this);
        }
    }
}

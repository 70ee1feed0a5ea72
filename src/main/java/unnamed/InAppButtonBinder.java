/*
 * Sets up one button of a CleverTap in-app message from its button model. A null model hides the
 * button. Otherwise the text, colour, index tag and click listener are set, and when c is
 * non-empty a rounded background of two layers is built from c, a and b.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.Button;

import com.clevertap.android.sdk.inapp.CTInAppNotificationButton;

public abstract class InAppButtonBinder extends InAppBaseFragment {
    public final void bindButton(Button button, CTInAppNotificationButton cTInAppNotificationButton, int i) {
        if (cTInAppNotificationButton != null) {
            button.setVisibility(0);
            button.setTag(Integer.valueOf(i));
            button.setText(cTInAppNotificationButton.f);
            // Color.parseColor throws IllegalArgumentException for an unparsable string, so i
            // here, and a and b below, must be valid colour strings.
            button.setTextColor(Color.parseColor(cTInAppNotificationButton.i));
            button.setOnClickListener(new InAppButtonClickListener(this, 7));
            ShapeDrawable borderDrawable = null;
            ShapeDrawable shapeDrawable = null;
            // c is parsed with Float.parseFloat, so a non-empty value that isn't numeric throws
            // NumberFormatException.
            if (!cTInAppNotificationButton.c.isEmpty()) {
                float parseFloat = Float.parseFloat(cTInAppNotificationButton.c);
                WindowManager windowManager = (WindowManager) this.context.getSystemService("window");
                int i2 = 0;
                if (windowManager != null) {
                    // From API 30 the density comes from the resource configuration, and older
                    // versions read it from the default display's metrics. Without a window
                    // service, i2 stays 0.
                    if (Build.VERSION.SDK_INT >= 30) {
                        i2 = this.context.getResources().getConfiguration().densityDpi;
                    } else {
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                        i2 = displayMetrics.densityDpi;
                    }
                }
                // The value is scaled against a 480 dpi baseline and doubled. A value of 5 at 480
                // dpi gives 480/480*5*2 = 10 px; at 240 dpi it gives 20 px.
                float f = 480.0f / i2 * parseFloat * 2.0f;
                shapeDrawable = new ShapeDrawable(new RoundRectShape(new float[]{f, f, f, f, f, f, f, f}, null, new float[]{0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f}));
                shapeDrawable.getPaint().setColor(Color.parseColor(cTInAppNotificationButton.a));
                shapeDrawable.getPaint().setStyle(Paint.Style.FILL);
                shapeDrawable.getPaint().setAntiAlias(true);
                borderDrawable = new ShapeDrawable(new RoundRectShape(new float[]{f, f, f, f, f, f, f, f}, null, new float[]{f, f, f, f, f, f, f, f}));
            }
            // The border colour is applied only when shapes were built above, so b has no effect
            // when c is empty. The 1 px padding on this lower layer insets the fill layer above it
            // under LayerDrawable's default nesting, which leaves a 1 px border showing.
            if (!cTInAppNotificationButton.b.isEmpty() && borderDrawable != null) {
                borderDrawable.getPaint().setColor(Color.parseColor(cTInAppNotificationButton.b));
                borderDrawable.setPadding(1, 1, 1, 1);
                borderDrawable.getPaint().setStyle(Paint.Style.FILL);
            }
            if (shapeDrawable != null) {
                // The border layer is drawn first and the fill on top. When c was empty, the
                // button keeps its existing background.
                Drawable[] drawableArr = {borderDrawable, shapeDrawable};
                button.setBackground(new LayerDrawable(drawableArr));
            }
            return;
        }
        // 8 is View.GONE, so a missing button takes no layout space; the 0 set above is
        // View.VISIBLE.
        button.setVisibility(8);
    }
}

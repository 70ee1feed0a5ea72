/*
 * Draws one line per keyline over a material carousel's RecyclerView, using a Paint built once in
 * the constructor. Each line's colour is blended from two fixed colours, and its orientation
 * follows the layout manager.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.bellezo.app.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Moved from CarouselItemDecoration (mode 0), where it was a second meaning of that name: the
 * material carousel's keyline debug decoration (its own copy runs in the material library).
 */
public final class CarouselKeylineDecoration extends RecyclerView.ItemDecoration {
    /**
     * mode selects the case in onDraw, whose switch has only case 0, and the constructor sets mode
     * to 0.
     */
    public final int mode;
    /**
     * state holds the Paint and source holds the keyline list; both are typed Object and cast in
     * onDraw.
     */
    public final Object state;
    public final Object source;

    public CarouselKeylineDecoration() {
        super();
        mode = 0;
        state = new Paint();
        source = Collections.unmodifiableList(new ArrayList());
        ((Paint)state).setStrokeWidth(5.0f);
        ((Paint)state).setColor(-65281);
    }

    @Override
    public final void onDraw(final Canvas canvas,final RecyclerView recyclerView,final RecyclerView.State recyclerState){
        final Object source = this.source;
        switch(this.mode){
            case 0:
                final Paint paint = (Paint)state;
                // The stroke width is reset from the dimension resource on every draw, replacing
                // the 5-pixel width set in the constructor.
                paint.setStrokeWidth(recyclerView.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width));

                    for (final Keyline keyline : (List<Keyline>) source){
                      keyline.getClass();
                        ThreadLocal colorCache = ColorMath.tempValues;
                        // The start weight is 1 and the end weight 0, so each channel takes the
                        // first colour's value: for example, alpha = a1 × 1 + a2 × 0 = a1.
                        final float startWeight = 1.0f - 0.0f;
                        final float alpha = (float)Color.alpha(-65281) * startWeight + (float)Color.alpha(-16776961) * 0.0f;
                        final float red = (float)Color.red(-65281) * startWeight + (float)Color.red(-16776961) * 0.0f;
                        final float green = (float)Color.green(-65281) * startWeight + (float)Color.green(-16776961) * 0.0f;
                        final float blue = (float)Color.blue(-65281) * startWeight + (float)Color.blue(-16776961) * 0.0f;
                        paint.setColor(Color.argb((int) alpha, (int) red, (int) green, (int) blue));
                        // If R0() is true, the line is drawn vertically at x = 0 between the two
                        // values read from q; otherwise it is drawn horizontally at y = 0.
                        if (((CarouselLayoutManager)recyclerView.getLayoutManager()).R0()) {
                            canvas.drawLine(0.0f, ((CarouselLayoutManager)recyclerView.getLayoutManager()).q.l(), 0.0f, ((CarouselLayoutManager)recyclerView.getLayoutManager()).q.h(), paint);
                        }
                        else {
                            canvas.drawLine(((CarouselLayoutManager)recyclerView.getLayoutManager()).q.i(), 0.0f, ((CarouselLayoutManager)recyclerView.getLayoutManager()).q.j(), 0.0f, paint);
                        }
                    }
        }
    }
}

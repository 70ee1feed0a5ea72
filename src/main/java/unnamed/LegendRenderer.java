/*
 * Draws the small legend marker for one entry as a circle, square or line, taking form, size and
 * line width from the entry and falling back to the legend-wide settings where the entry leaves
 * them unset.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.components.Legend.LegendForm;

import java.util.ArrayList;

public final class LegendRenderer extends RendererBase {
    public LegendSettings legend;
    public Paint fillPaint;
    public Paint formPaint;
    public Paint.FontMetrics fontMetrics;
    public ArrayList entries;
    public Path linePath;

    public final void drawForm(
            android.graphics.Canvas c,
            float x,
            float y,
            LegendEntry entry,
            LegendSettings legend) {
        // Returns before touching the canvas for a color of 0 or either of two other fixed values.
        if (entry.formColor == 0
                || entry.formColor == 0x112233
                || entry.formColor == 0x112234) {
            return;
        }
        // Saving here and restoring to this count at the end leaves the canvas state as the caller
        // had it.
        int save = c.save();

        // A DEFAULT entry form inherits the legend's form; if that is also DEFAULT, a circle is
        // drawn.
        LegendForm form =
                entry.form == LegendForm.DEFAULT
                ? legend.form
                : entry.form;
        Paint p = this.formPaint;
        p.setColor(entry.formColor);

        // NaN marks an unset entry size. Example: a size of 8 dp at density 2 gives 16 px, so half
        // is 8 and the circle, centred at x+8 with radius 8, spans x to x+16.
        float formSize =
                ChartUtils.convertDpToPixel(
                        Float.isNaN(entry.formSize)
                                ? legend.formSize
                                : entry.formSize);
        float half = formSize / 2.f;

        // Any form not listed here draws nothing.
        switch (form) {
            case DEFAULT:
            case CIRCLE:
                p.setStyle(Paint.Style.FILL);
                c.drawCircle(x + half, y, half, p);
                break;

            case SQUARE:
                p.setStyle(Paint.Style.FILL);
                // The square is centred vertically on y, from y-half to y+half.
                c.drawRect(x, y - half, x + formSize, y + half, p);
                break;

            case LINE:
                float lineWidth =
                        ChartUtils.convertDpToPixel(
                                Float.isNaN(entry.formLineWidth)
                                        ? legend.formLineWidth
                                        : entry.formLineWidth);
                p.setStyle(Paint.Style.STROKE);
                p.setStrokeWidth(lineWidth);
                // Clears any dash effect left on the shared paint by earlier use.
                p.setPathEffect(null);
                Path path = this.linePath;
                // The path is reused between calls, so it must be reset before it is redrawn.
                path.reset();
                path.moveTo(x, y);
                path.lineTo(x + formSize, y);
                c.drawPath(path, p);
                break;
        }

        c.restoreToCount(save);
    }

    public LegendRenderer(Object o) {
        super(o);
    }
}

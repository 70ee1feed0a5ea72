/*
 * Chart axis state covering bounds, labels, grid and limit lines, with default text size and
 * offsets converted to pixels at construction. computeAxisValues settles the final minimum,
 * maximum and range, and widens a zero span. getLongestLabel formats every entry through
 * getDefaultFormatter. That method rebuilds a DecimalFormat-based formatter when none is set, or
 * when the default one was made for a different decimal count.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import java.text.DecimalFormat;
import java.util.ArrayList;

public abstract class ValueAxis extends AxisBase {

    public float axisMinimum = 0.0F;
    public float axisMaximum = 0.0F;
    public float axisRange = 0.0F;

    public int gridColor = Color.GRAY;
    public float gridLineWidth = 1.0f;

    public int labelCount = 6;
    public boolean forceLabels = false;
    public boolean drawLabels = true;
    public boolean drawAxisLine = true;
    public boolean drawGridLines = true;
    public boolean drawZeroLine = false;
    public boolean centerLabels = false;

    public float[] entries = new float[]{};

    public int decimals;

    public ValueFormatter formatter;
    public int mLabelCount;
    public final int defaultLabelColor;
    public final float defaultLineWidth;

    public ValueAxis() {
        defaultLabelColor = Color.GRAY;
        defaultLineWidth = 1.0f;
        textSize = ChartUtils.toPixels(10f);
        xOffset = ChartUtils.toPixels(5f);
        yOffset = ChartUtils.toPixels(5f);
    }

    public final void addLimitLine(LimitLine line) {
        // Limit lines keep their insertion order, and nothing limits how many can be added.
        limitLines.add(line);
        limitLines.size();
    }

    /**
     * ArrayList holding the extra LimitLines of this axis.
     */
    public final ArrayList<LimitLine> limitLines = new ArrayList<LimitLine>();

    public DashPathEffect gridDashPath = null;

    public boolean customAxisRange = false;

    public boolean customLabels = true;

    public void computeAxisValues(float min, float max) {
        // With centerLabels the stored axisMinimum is kept instead of the data minimum. Likewise,
        // customAxisRange keeps the stored axisMaximum instead of the data maximum.
        float minimum = this.centerLabels ? this.axisMinimum : min - 0f;
        float maximum = this.customAxisRange ? this.axisMaximum : max + 0f;
        // A zero span is widened by one on each side, so the range is never zero. For example, min
        // = max = 5 gives 4 to 6 with a range of 2.
        if (Math.abs(maximum - minimum) == 0f) {
            minimum -= 1.0f;
            maximum += 1.0f;
        }
        this.axisMinimum = minimum;
        this.axisMaximum = maximum;
        this.axisRange = Math.abs(maximum - minimum);
    }

    public final String getLongestLabel() {
        String str = "";
        for (int i = 0; i < entries.length; i++) {
            // Null labels are skipped. Only a strictly longer label replaces the current one, so
            // the first longest label wins ties, and empty entries give "".
            String c = i >= 0 && i < entries.length ? getDefaultFormatter().formatValue(entries[i]) : "";
            if (c != null && str.length() < c.length()) {
                str = c;
            }
        }
        return str;
    }

    public final ValueFormatter getDefaultFormatter() {
        ValueFormatter valueFormatter = this.formatter;
        // A custom formatter that is not a DefaultValueFormatter is always kept. A default
        // formatter is rebuilt when decimals has changed since it was created.
        if (valueFormatter == null || ((valueFormatter instanceof DefaultValueFormatter) && ((DefaultValueFormatter) valueFormatter).decimals != this.decimals)) {
            int digits = this.decimals;
            DefaultValueFormatter defaultFormatter = new DefaultValueFormatter();
            defaultFormatter.decimals = digits;
            // one "0" per decimal place, preceded by the decimal point
            StringBuffer pattern = new StringBuffer();
            for (int i = 0; i < digits; i++) {
                if (i == 0) {
                    pattern.append(".");
                }
                pattern.append("0");
            }
            // For example, decimals 2 gives ###,###,###,##0.00, which formats 1234.5 as 1,234.50
            // in an English locale. With decimals 0 there is no decimal point.
            defaultFormatter.decimalFormat = new DecimalFormat("###,###,###,##0" + pattern.toString());
            this.formatter = defaultFormatter;
        }
        return this.formatter;
    }
}

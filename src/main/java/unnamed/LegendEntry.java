/*
 * Mutable holder for one legend item: label, form shape, form size, line width and color.
 */
package unnamed;

import com.github.mikephil.charting.components.Legend.LegendForm;

public final class LegendEntry {
    public String label;
    public LegendForm form;
    public float formSize;
    public float formLineWidth;
    public int formColor;
}

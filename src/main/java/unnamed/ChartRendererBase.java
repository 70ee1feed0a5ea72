/*
 * Abstract ChartBase subclass that implements ChartComponent and adds no members.
 */
package unnamed;

public abstract class ChartRendererBase
    extends ChartBase
        implements ChartComponent
 {
}

// Stand-in for the driving-detection SDK's builder of the Thrift struct GisFeatures: keeps the three route flags until the struct is made.
package unnamed;

public final class GisFeaturesBuilder {
    public Object busRoute;
    public Object trainRoute;
    public Object railRoute;
}

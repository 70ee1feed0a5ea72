// Stand-in for the driving-detection SDK builder of the Thrift struct ConfigMessage2.
package unnamed;

import java.util.List;

public final class ConfigMessage2Builder {
    public String name;
    public Double timeout;
    public String label;
    public DurationMessage duration;
    public List<PeakElement> items;
    public String tag;
    public String description;
}

package unnamed;

/**
 * Mutable holder for PeakElement's fields; any field may stay null.
 */
public final class PeakElementBuilder {
    public Double duration;
    public String ended;
    public Double integral;
    public Boolean isPositive;
    public Double max;
    public String start;
    public Double angle;

    public final PeakElement build() {
        return new PeakElement(this);
    }
}

/*
 * Mutable holder whose public fields are set one by one and then read by the AccelerationElement
 * constructor.
 */
package unnamed;

import java.util.ArrayList;

public final class AccelerationElementBuilder {
    public String category;
    public Double duration;
    public String ended;
    public DurationMessage features;
    public ArrayList peaks;
    public String start;
    public String type;

    public AccelerationElementBuilder() {
        super();
    }
}

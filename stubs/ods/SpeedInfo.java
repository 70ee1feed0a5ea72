// Stand-in for the native road-speed lookup's speed value (ods, not served): a value and its unit ("kph" or "mph").
package ods;

public class SpeedInfo {

    private double value;
    private String unit;

    public double getValue() { return value; }
    public void setValue(double value) { this.value = value; }
    public String getUnit() { return unit; }
    public void setUnit(String unit) { this.unit = unit; }
}

// Stand-in for the native road-speed lookup's road record (ods, not served): name, reference, direction and road class.
package ods;

public class RoadInfo {

    private String name;
    private String ref;
    private String direction;
    private String rClass;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getRef() { return ref; }
    public void setRef(String ref) { this.ref = ref; }
    public String getDirection() { return direction; }
    public void setDirection(String direction) { this.direction = direction; }
    public String getRClass() { return rClass; }
    public void setRClass(String rClass) { this.rClass = rClass; }
}

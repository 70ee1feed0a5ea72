// Stand-in for the driving-detection SDK's Thrift struct of four optional names (fields 1 to 4); Action2 kind 28 reads and writes it.
package unnamed;

public final class NameContainer {
    public static final Action2 ADAPTER = new Action2(28);

    public final String name;
    public final String altName;
    public final String shortName;
    public final String label;

    public NameContainer(NameContainerBuilder builder) {
        this.name = builder.name;
        this.altName = builder.altName;
        this.shortName = builder.shortName;
        this.label = builder.label;
    }
}

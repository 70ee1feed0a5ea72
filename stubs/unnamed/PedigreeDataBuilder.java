// Stand-in for the driving-detection SDK's builder of the Thrift struct PedigreeData: its pedigree and data unit.
package unnamed;

public final class PedigreeDataBuilder {
    public Object pedigree;
    public Object dataUnit;
}

// Stand-in for the driving-detection SDK's Thrift struct ModuleSelection, with only the members its carried codecs use.
package unnamed;

public final class ModuleSelection {
    public Object selection;
    public Object remoteVersion;
    public Integer localVersion;
}

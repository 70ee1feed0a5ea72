// Stand-in for a driving-detection SDK marker type that the carried classes implement (ModuleLookup).
package unnamed;

public interface ModuleLookup {
}

// Stand-in for a driving-detection SDK marker type that the carried classes implement (ModuleLookupExt).
package unnamed;

public interface ModuleLookupExt {
}

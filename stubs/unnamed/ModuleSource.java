// Stand-in for a driving-detection SDK marker type that the carried classes implement (ModuleSource).
package unnamed;

public interface ModuleSource {
}

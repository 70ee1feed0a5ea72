// Stand-in for the driving-detection SDK's listener of a model's runs (a TfliteModelBase constructor argument; no member is called).
package unnamed;

public interface ModelListener {
}

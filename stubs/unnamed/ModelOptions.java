// Stand-in for the driving-detection SDK's TFLite model options (a TfliteModelBase constructor argument; no member is read).
package unnamed;

public class ModelOptions {
}

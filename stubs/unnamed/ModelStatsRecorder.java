// Stand-in for the driving-detection SDK's recorder of a model's run statistics (a TfliteModelBase constructor argument; no member is called).
package unnamed;

public class ModelStatsRecorder {
}

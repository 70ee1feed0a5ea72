// Stand-in for a driving-detection SDK marker type that the carried classes implement (SampleMessage).
package unnamed;

public interface SampleMessage {
}

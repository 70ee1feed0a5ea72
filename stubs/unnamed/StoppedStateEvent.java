// Stand-in for a driving-detection SDK Thrift struct with no fields.
package unnamed;

public final class StoppedStateEvent implements ValueObject {
}

// Stand-in for a driving-detection SDK Thrift event struct with no fields (a member of EventProperty).
package unnamed;

public final class UnknownStateEvent implements ValueObject {
}

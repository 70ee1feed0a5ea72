// Stand-in for the driving-detection SDK's Thrift struct of a ping event, which has no fields.
package unnamed;

public final class PingEvent {
}

// Stand-in for the driving-detection SDK's Thrift struct StateAdapter, with only the members its carried codecs use.
package unnamed;

public final class StateAdapter {
}

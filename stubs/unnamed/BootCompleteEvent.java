// Stand-in for the driving-detection SDK's Thrift struct BootCompleteEvent, with only the members its carried codecs use.
package unnamed;

public final class BootCompleteEvent {
}

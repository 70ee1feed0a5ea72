// Stand-in for the driving-detection SDK's Thrift struct TimezoneChangeEvent2, with only the members its carried codecs use.
package unnamed;

public final class TimezoneChangeEvent2 {
}

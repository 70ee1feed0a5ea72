// Stand-in for the driving-detection SDK's Thrift struct DriveMode, with only the members its carried codecs use.
package unnamed;

public final class DriveMode {
}

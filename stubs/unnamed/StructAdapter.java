// Stand-in for the driving-detection SDK's Thrift struct StructAdapter, with only the members its carried codecs use.
package unnamed;

public final class StructAdapter {
}

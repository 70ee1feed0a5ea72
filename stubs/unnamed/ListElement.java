// Stand-in for the driving-detection SDK's Thrift struct ListElement, with only the members its carried codecs use.
package unnamed;

public final class ListElement {
}

// Stand-in for the driving-detection SDK's Thrift struct BaseProtoMessage, with only the members its carried codecs use.
package unnamed;

public class BaseProtoMessage {
}

// Stand-in for the driving-detection SDK's Thrift struct adapter under the name ThriftCodec (see Codec).
package unnamed;

public interface ThriftCodec extends Codec {
}

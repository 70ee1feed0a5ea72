// Stand-in for the driving-detection SDK's Thrift struct adapter under the name ProtocolAdapter (see Codec).
package unnamed;

public interface ProtocolAdapter extends Codec {
}

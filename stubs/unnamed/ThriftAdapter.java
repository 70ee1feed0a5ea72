// Stand-in for the driving-detection SDK's Thrift struct adapter under the name ThriftAdapter (see Codec).
package unnamed;

public interface ThriftAdapter extends Codec {
}

// Stand-in for the driving-detection SDK's Thrift struct adapter under the name ThriftStructAdapter (see Codec).
package unnamed;

public interface ThriftStructAdapter extends Codec {
}

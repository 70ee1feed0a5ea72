// Stand-in for the driving-detection SDK's Thrift struct adapter under the name ProtoAdapter3 (see Codec).
package unnamed;

public interface ProtoAdapter3 extends Codec {
}

// Stand-in for the driving-detection SDK builder of the Thrift struct OnDeviceMlModel (ProtoCodec kind 7).
package unnamed;

public final class OnDeviceMlModelBuilder {
    public String extra;
    public String value;
    public String key;

    public OnDeviceMlModel build() {
        return new OnDeviceMlModel(this);
    }
}

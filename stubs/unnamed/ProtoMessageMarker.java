// Stand-in for a driving-detection SDK marker type that the carried classes implement (ProtoMessageMarker).
package unnamed;

public interface ProtoMessageMarker {
}

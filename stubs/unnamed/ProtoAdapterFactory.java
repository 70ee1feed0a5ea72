// Stand-in for a driving-detection SDK marker type that the carried classes implement (ProtoAdapterFactory).
package unnamed;

public interface ProtoAdapterFactory {
}

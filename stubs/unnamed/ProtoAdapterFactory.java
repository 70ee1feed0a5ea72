// Stand-in for the driving-detection SDK's adapter-factory type that ProtoTypeAdapter implements: resolves a name for a field name and value.
package unnamed;

public interface ProtoAdapterFactory {
    String resolveName(String name, String value);
}

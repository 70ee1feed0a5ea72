/*
 * Resolves a class by a fixed name once, when this class initialises, and leaves
 * extensionRegistryClass null when that class is not on the classpath.
 */
package unnamed;

public abstract class ExtensionRegistryHolder {
  public static final Class<?> extensionRegistryClass;

  static {
    Class<?> extensionRegistryClass1;
    try {
      extensionRegistryClass1 = Class.forName("com.dortelor.protobuf.ExtensionRegistry");
    } catch (ClassNotFoundException ignored) {
      extensionRegistryClass1 = null;
    }
    extensionRegistryClass = extensionRegistryClass1;
  }
}

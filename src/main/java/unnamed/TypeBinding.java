/*
 * Immutable pair that links a Class to the TypeHandler given for it.
 */
package unnamed;

public final class TypeBinding {
  public final TypeHandler handler;

  public final Class type;

  public TypeBinding(Class type, TypeHandler info) {
    this.type = type;
    this.handler = info;
  }
}

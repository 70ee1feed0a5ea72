/*
 * Holds one shared array of the two permission constants, primary first and then secondary.
 */
package unnamed;

public abstract class SensorPermissions {
  public static final Permission[] PERMISSIONS = new Permission[]{PermissionConstants.PRIMARY, PermissionConstants.SECONDARY};
}

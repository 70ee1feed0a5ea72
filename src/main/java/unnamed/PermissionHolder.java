package unnamed;

/**
 * The callbacks a PermissionStatusAdapter may be given; nothing in this build sets or calls them.
 */
public interface PermissionHolder {
}

/*
 * Reads the Android API level once, at class load, through reflection, so loading does not fail
 * where android.os.Build is absent or unreadable.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class AndroidVersion {

  @NotNull
  public static final AndroidVersion INSTANCE = new AndroidVersion();

  // null when the SDK level cannot be read or is not positive
  public static final Integer SDK_VERSION;

  static {
    Integer sdkInt;
    try {
      Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
      if (value instanceof Integer) {
        sdkInt = (Integer) value;
      } else {
        sdkInt = null;
      }
    } catch (Throwable e) {
      sdkInt = null;
    }
    SDK_VERSION = sdkInt != null && sdkInt.intValue() > 0 ? sdkInt : null;
  }
}

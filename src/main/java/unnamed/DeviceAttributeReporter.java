/*
 * Turns a list of StringPair entries into a key-to-value map and hands it to the holder's
 * putAttributes with the app id. The whole report is skipped when the id is null or empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

public abstract class DeviceAttributeReporter {

  public static final ArrayList DEVICE_INFO_KEYS =
      new ArrayList(Arrays.asList("app_version", "sdk_version", "os_version", "device_model"));

  public static void reportAttributes(
      String googleAppId, ArrayList attributes, CrashlyticsTaskHolder firebaseCrashlytics) {
    if (GeoUtils.isNullOrEmpty(googleAppId)) {
      return;
    }
    if (attributes.size() == 0) {
      attributes = new ArrayList();
    }
    HashMap hashMap = new HashMap();
    Iterator<StringPair> iterator = attributes.iterator();
    while (iterator.hasNext()) {
      StringPair dimension = iterator.next();
      // A later pair with the same first value overwrites the earlier one, so the last duplicate
      // wins.
      hashMap.put(dimension.first, dimension.second);
    }
    firebaseCrashlytics.putAttributes(googleAppId, hashMap);
  }
}

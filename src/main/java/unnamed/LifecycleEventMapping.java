/*
 * Provides a lookup table from Lifecycle.Event ordinals to the integers 1 to 7 for switch
 * statements over those events.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventMapping {
  public static final int[] $EnumSwitchMapping$0;

  // Maps each lifecycle event ordinal to its switch index.
  static {
    int[] mapping = new int[Lifecycle.Event.values().length];
    // Each entry sits in its own try, so a constant missing at runtime throws NoSuchFieldError
    // only for that entry. The other entries are still filled, and any unmapped ordinal stays 0.
    try {
      mapping[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[Lifecycle.Event.ON_START.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[Lifecycle.Event.ON_RESUME.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[Lifecycle.Event.ON_PAUSE.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[Lifecycle.Event.ON_STOP.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[Lifecycle.Event.ON_DESTROY.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[Lifecycle.Event.ON_ANY.ordinal()] = 7;
    } catch (NoSuchFieldError e) {}
    $EnumSwitchMapping$0 = mapping;
  }
}

/*
 * Maps each RoundingMode ordinal to a case number from 1 to 8 for switching over rounding modes,
 * with 0 for any constant not listed.
 */
package unnamed;

import java.math.RoundingMode;

public abstract class RoundingModeSwitchMap {

   public static final int[] $SwitchMap$java$math$RoundingMode;

   static {
      // Sized from the enum as it exists at run time and stored in the field before filling, so
      // there is a slot for every ordinal.
      int[] map = new int[RoundingMode.values().length];
      $SwitchMap$java$math$RoundingMode = map;

      try {
         // Each assignment sits in its own try, so a constant missing at run time
         // (NoSuchFieldError) leaves its slot at 0 while the rest still fill; HALF_EVEN, for
         // example, gets 8.
         map[RoundingMode.UNNECESSARY.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         RoundingModeSwitchMap.$SwitchMap$java$math$RoundingMode[RoundingMode.DOWN.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         RoundingModeSwitchMap.$SwitchMap$java$math$RoundingMode[RoundingMode.FLOOR.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         RoundingModeSwitchMap.$SwitchMap$java$math$RoundingMode[RoundingMode.UP.ordinal()] = 4;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         RoundingModeSwitchMap.$SwitchMap$java$math$RoundingMode[RoundingMode.CEILING.ordinal()] = 5;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         RoundingModeSwitchMap.$SwitchMap$java$math$RoundingMode[RoundingMode.HALF_DOWN.ordinal()] = 6;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         RoundingModeSwitchMap.$SwitchMap$java$math$RoundingMode[RoundingMode.HALF_UP.ordinal()] = 7;
      } catch (NoSuchFieldError ignored) {
         ;
      }

      try {
         $SwitchMap$java$math$RoundingMode[RoundingMode.HALF_EVEN.ordinal()] = 8;
      } catch (NoSuchFieldError ignored) {
         ;
      }

   }
}

// Stand-in for the paywall SDK's auto-import lambda bodies (io.fenteno.managers.PLYProductsManager$autoImportIfNeeded$1) that io.fenteno.managers.a calls: log the outcome of importing a store purchase.
package io.fenteno.managers;

import io.fenteno.ext.LogLevel;
import io.fenteno.ext.PLYLogger;
import io.fenteno.models.PLYError;
import io.fenteno.models.PLYPlan;

import kotlin.Unit;

public final class PLYProductsManager$autoImportIfNeeded$1 {
   private PLYProductsManager$autoImportIfNeeded$1() {
   }

   public static Unit b(PLYPlan plan) {
      PLYLogger.INSTANCE.internalLog("Purchase of " + plan.getVendorId() + " imported", null, LogLevel.DEBUG);
      return Unit.INSTANCE;
   }

   public static Unit c(PLYError error) {
      PLYLogger.INSTANCE.internalLog("Import of a purchase failed: " + error.getMessage(), error, LogLevel.ERROR);
      return Unit.INSTANCE;
   }

   public static Unit e(PLYError error) {
      PLYLogger.INSTANCE.internalLog("Import of a purchase could not start: " + error.getMessage(), error, LogLevel.WARN);
      return Unit.INSTANCE;
   }
}

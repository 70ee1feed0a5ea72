/*
 * Lets one Function1 class stand for three auto-import callbacks, with classId picking the target
 * and invoke casting its argument to the type that target takes.
 */
package io.fenteno.managers;

import io.fenteno.models.PLYError;
import io.fenteno.models.PLYPlan;

import kotlin.jvm.functions.Function1;

// Dispatches to one of the auto-import lambdas selected by classId.
public final class a implements Function1 {
   public final int classId;

   public a(int classId) {
      this.classId = classId;
   }

   @Override
   public final Object invoke(Object o) {
      switch (classId) {
         case 0:
            return PLYProductsManager$autoImportIfNeeded$1.b((PLYPlan) o);
         case 1:
            return PLYProductsManager$autoImportIfNeeded$1.c((PLYError) o);
         // Every classId other than 0 and 1 lands here, so the argument must be a PLYError or the
         // cast throws.
         default:
            return PLYProductsManager$autoImportIfNeeded$1.e((PLYError) o);
      }
   }
}

/*
 * Adapts one Function1 class to two purchase callbacks: classId 0 sends the Purchase to the
 * restore handler, and any other value sends it to the synchronize handler.
 */
package io.fenteno.google;

import com.android.billingclient.api.Purchase;

import kotlin.jvm.functions.Function1;

// Dispatches to one of the purchase lambdas selected by classId.
public final class a implements Function1 {
   public final int classId;

   public a(int classId) {
      this.classId = classId;
   }

   @Override
   public final Object invoke(Object o) {
      // The cast runs before the switch, so a non-Purchase argument throws ClassCastException
      // whatever the classId.
      Purchase purchase = (Purchase) o;
      switch (classId) {
         case 0:
            return BillingRepository$restore$1.b(purchase);
         default:
            return BillingRepository$synchronizePurchases$1.b(purchase);
      }
   }
}

// Stand-in for the paywall SDK's synchronize lambda body (io.fenteno.google.BillingRepository$synchronizePurchases$1) that io.fenteno.google.a calls: how a bought purchase is logged.
package io.fenteno.google;

import com.android.billingclient.api.Purchase;

public final class BillingRepository$synchronizePurchases$1 {
   private BillingRepository$synchronizePurchases$1() {
   }

   public static String b(Purchase purchase) {
      return purchase.getProducts() + " (" + purchase.getOrderId() + ")";
   }
}

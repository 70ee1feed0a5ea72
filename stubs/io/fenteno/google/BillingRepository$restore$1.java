// Stand-in for the paywall SDK's restore lambda body (io.fenteno.google.BillingRepository$restore$1) that io.fenteno.google.a calls: how a restored purchase is logged.
package io.fenteno.google;

import com.android.billingclient.api.Purchase;

public final class BillingRepository$restore$1 {
   private BillingRepository$restore$1() {
   }

   public static String b(Purchase purchase) {
      return String.valueOf(purchase.getProducts());
   }
}

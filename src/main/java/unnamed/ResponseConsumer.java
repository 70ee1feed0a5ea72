/*
 * Single-method callback that receives a BillingResult and an accompanying string.
 */
package unnamed;

public abstract interface ResponseConsumer {
  public abstract void onConsumeResponse(BillingResult billingResult, String s);
}

/*
 * Immutable pricing values read by key in the constructor. The three text fields fall back to an
 * empty string when absent, while the long and int fields take whatever getLong and getInt return.
 */
package unnamed;

public final class PricingInfo {
    public final String billingPeriod;
    public final String priceCurrencyCode;
    public final String formattedPrice;
    public final long priceAmountMicros;
    public final int recurrenceMode;
    public final int billingCycleCount;

    public PricingInfo(AppLifecycleListener config) {
        super();
        this.billingPeriod = config.getString("billingPeriod", "");
        this.priceCurrencyCode = config.getString("priceCurrencyCode", "");
        this.formattedPrice = config.getString("formattedPrice", "");
        this.priceAmountMicros = config.getLong("priceAmountMicros");
        this.recurrenceMode = config.getInt("recurrenceMode");
        this.billingCycleCount = config.getInt("billingCycleCount");
    }
}

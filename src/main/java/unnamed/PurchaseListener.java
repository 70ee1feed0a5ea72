package unnamed;

/**
 * Told when a purchase has gone through.
 */
public interface PurchaseListener {
    void onSuccess();
}

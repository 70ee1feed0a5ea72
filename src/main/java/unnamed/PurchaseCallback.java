package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs once a purchase started from a paywall (PurchaseViewInvoker) is made.
 */
public interface PurchaseCallback extends Function0<Unit> {
}

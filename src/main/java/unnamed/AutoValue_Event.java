/*
 * Immutable value that holds an event's payload, priority and optional productData. equals,
 * hashCode and toString are computed from exactly these three fields.
 */
package unnamed;

import com.google.android.datatransport.ProductData;

import com.google.android.datatransport.Priority;

public final class AutoValue_Event {
    public final Object payload;
    public final Priority priority;
    public final ProductData productData;

    /**
     * payload and priority are required; productData may be null.
     */
    public AutoValue_Event(Object payload, Priority priority, ProductData productData) {
        // Nulls are rejected here, so equals and hashCode can call methods on payload and priority
        // without checking them.
        if (payload == null) {
            throw new NullPointerException("Null payload");
        }
        this.payload = payload;
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        this.priority = priority;
        this.productData = productData;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof AutoValue_Event) {
            AutoValue_Event that = (AutoValue_Event) obj;
            that.getClass();
            // Fields are compared in the order payload, priority, productData, and the first
            // mismatch leads to false.
            if (this.payload.equals(that.payload) && this.priority.equals(that.priority)) {
                ProductData productData = this.productData;
                ProductData productData2 = that.productData;
                // Two null productData values are equal; null and non-null are not.
                if (productData == null) {
                    if (productData2 == null) {
                        return true;
                    }
                } else if (productData.equals(productData2)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final int hashCode() {
        // A null productData contributes 0, which keeps hashCode consistent with equals.
        int hashCode = (((1000003 * 1000003) ^ this.payload.hashCode()) * 1000003) ^ this.priority.hashCode();
        ProductData productData = this.productData;
        return ((hashCode * 1000003) ^ (productData == null ? 0 : productData.hashCode())) * 1000003;
    }

    public final String toString() {
        // code and eventContext are always printed as null.
        return "Event{code=null, payload=" + this.payload + ", priority=" + this.priority + ", productData=" + this.productData + ", eventContext=null}";
    }
}

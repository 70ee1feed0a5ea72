/*
 * Carries a billing response code and a debug message. toString renders the code through zze.zzi,
 * and newBuilder returns a ResultEntry whose label starts empty.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zze;

public final class BillingResult {
    public int responseCode;
    public String debugMessage;

    public static ResultEntry newBuilder() {
        ResultEntry obj = new ResultEntry();
        obj.label = "";
        return obj;
    }

    @Override
    public final String toString() {
        return StringUtils.concat("Response Code: ", zze.zzi(this.responseCode), ", Debug Message: ", this.debugMessage);
    }
}

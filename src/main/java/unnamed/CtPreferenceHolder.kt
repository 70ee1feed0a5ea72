/*
 * Holds one CrashlyticsTaskHolder, set at construction and never reassigned.
 */
package unnamed

public class CtPreferenceHolder {
    public val ctPreference: CrashlyticsTaskHolder

    public constructor(ctPreference: CrashlyticsTaskHolder) {
        this.ctPreference = ctPreference
    }
}

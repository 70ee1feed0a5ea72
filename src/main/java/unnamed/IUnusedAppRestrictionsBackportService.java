/*
 * Binder interface whose DESCRIPTOR is its package-qualified dotted name, built by replacing each
 * '$' with '.'.
 */
package unnamed;

import android.os.IInterface;

public interface IUnusedAppRestrictionsBackportService extends IInterface {
    String DESCRIPTOR = "androidx$core$app$unusedapprestrictions$IUnusedAppRestrictionsBackportService".replace('$', '.');
}

/*
 * Marker interface extending IInterface with no members of its own, so implementers need only
 * IInterface's asBinder.
 */
package unnamed;

import android.os.IInterface;

public interface RemoteServiceInterface extends IInterface {
}

/*
 * Abstract step whose build turns an ArrayList into a WorkResultCode.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ListBuilder2 {

    public abstract WorkResultCode build(ArrayList arrayList);

}

/*
 * Date adapter for the given class whose convert returns the same Date instance, unaltered.
 */
package unnamed;

import java.util.Date;

public final class IdentityDateAdapter extends DateType {
    public IdentityDateAdapter(Class cls) {
        super(cls);
    }

    @Override
    public final Date convert(Date date) {
        return date;
    }
}

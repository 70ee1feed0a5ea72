/*
 * Supplies two fixed lists to AppLocationHelper: a fixed-size list of a CallAdapterFactory(0) and
 * a SessionModule built from the given ModuleContext, and an immutable one-element list holding
 * SimpleModule(1).
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class DefaultProviderFactory extends AppLocationHelper {
    @Override
    public final List wrapInList(ModuleContext moduleContext) {
        return Arrays.asList(new TypeAdapterFactory[]{new CallAdapterFactory(0), new SessionModule(moduleContext)});
    }

    @Override
    public final List getEmptyList() {
        return Collections.singletonList(new SimpleModule(1));
    }

    public DefaultProviderFactory(int kind) {
        super(kind);
    }
}

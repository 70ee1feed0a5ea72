/*
 * Exposes one process-wide AtomicLong counter shared by all callers; instances of the class carry
 * no fields of their own.
 */
package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class IdGenerator2
{
    public static final AtomicLong idCounter = new AtomicLong();

    public IdGenerator2(DataSpec dataSpec)
    {
        Map map = Collections.emptyMap();
        Uri uri = dataSpec.uri;
    }

    public IdGenerator2()
    {
    }
}

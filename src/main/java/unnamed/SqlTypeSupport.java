/*
 * Checks once, during class initialisation, whether java.sql.Date can be loaded. It publishes the
 * SQL date and timestamp adapters and factories only when the check succeeds. Every static field
 * except sqlAvailable is null otherwise, so callers have to check sqlAvailable first.
 */
package unnamed;

import java.sql.Date;
import java.sql.Timestamp;

public abstract class SqlTypeSupport {
    public static final boolean sqlAvailable;
    public static SqlDateAdapter sqlDateAdapter;
    public static SqlDateAdapter sqlTimestampAdapter;
    public static SqlDateFactory sqlDateFactory;
    public static SqlTimeFactory sqlTimeFactory;
    public static TimestampAdapterFactory sqlTimestampFactory;

    static {
        boolean z;
        try {
            // A failed lookup is caught and recorded as false instead of failing class
            // initialisation.
            Class.forName("java.sql.Date");
            z = true;
        } catch (ClassNotFoundException e) {
            z = false;
        }
        sqlAvailable = z;
        if (z) {
            sqlDateAdapter = new SqlDateAdapter(Date.class, 0);
            sqlTimestampAdapter = new SqlDateAdapter(Timestamp.class, 1);
            sqlDateFactory = SqlDateFactories.INSTANCE;
            sqlTimeFactory = SqlTimeFactories.INSTANCE;
            sqlTimestampFactory = SqlTimestampFactories.INSTANCE;
        } else {
            sqlDateAdapter = null;
            sqlTimestampAdapter = null;
            sqlDateFactory = null;
            sqlTimeFactory = null;
            sqlTimestampFactory = null;
        }
    }
}

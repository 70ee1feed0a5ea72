/*
 * Declares abstract list-field operations located by a long offset within a message, plus shared
 * static instances of the full and lite schema classes.
 */
package unnamed;

import java.util.List;

public abstract class ListFieldSchema {
    public static final ListFieldSchemaFull a = new ListFieldSchemaFull();
    public static final ListFieldSchemaLite b = new ListFieldSchemaLite();

    public abstract void a(long offset, Object message);

    public abstract void b(androidx.datastore.preferences.protobuf.f message, androidx.datastore.preferences.protobuf.f other,
            long offset);

    public abstract List c(long offset, Object message);
}

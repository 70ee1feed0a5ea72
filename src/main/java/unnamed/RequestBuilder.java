/*
 * Contract for turning a Request into an SQLite open helper.
 */
package unnamed;

public interface RequestBuilder {

    androidx.sqlite.db.SupportSQLiteOpenHelper build(Request request);
}

/*
 * Abstract subclass of AdapterBase that declares no members of its own.
 */
package unnamed;

public abstract class AbstractAdapter extends AdapterBase {
}

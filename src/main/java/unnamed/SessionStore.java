/*
 * Only abstract operations are declared, so every behaviour, including the meaning of the int
 * state and the boolean flag, comes from subclasses.
 */
package unnamed;

public abstract class SessionStore {

    public abstract SessionHandle open(String name, boolean flag);

    public abstract void setState(int state);

    public abstract void remove(String name);

    public abstract void clear();

    public abstract void removeKey(String key);

    public abstract boolean isActive();

}

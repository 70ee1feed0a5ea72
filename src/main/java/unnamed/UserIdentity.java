/*
 * Identity value keyed by a single string. Equality, hash and text all come from identifier, so
 * two instances with equal strings are equal.
 */
package unnamed;

public final class UserIdentity extends Identity
{
    public final String identifier;

    public UserIdentity(final String identifier)
    {
        this.identifier = identifier;
    }

    @Override
    public final boolean equals(Object o)
    {
        if(o == this) return true;
        else if (o instanceof UserIdentity) return this.identifier.equals(((UserIdentity) o).identifier);
        else return false;
    }

    @Override
    public final int hashCode()
    {
        // A null identifier makes equals and hashCode throw NullPointerException.
        return 1000003 ^ this.identifier.hashCode();
    }

    @Override
    public final String toString()
    {
        return "User{identifier=" + identifier + "}";
    }
}

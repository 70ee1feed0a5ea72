/*
 * Declares a ScrollListener subtype that adds no members of its own.
 */
package unnamed;

public interface ExtendedScrollListener extends ScrollListener
{
}

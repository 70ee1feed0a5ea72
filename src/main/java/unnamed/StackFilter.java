/*
 * Predicate that decides, given a Context, whether a stack trace element is accepted.
 */
package unnamed;

import android.content.Context;

public interface StackFilter 
{
    boolean accepts( final Context p0, final StackTraceElement p1 );
}

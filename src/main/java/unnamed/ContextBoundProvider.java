/*
 * Subclass of ProviderBase that adds no behaviour. Its one constructor passes the context, HTTP
 * client, agent provider and config unchanged to the superclass.
 */
package unnamed;

import android.content.Context;

public class ContextBoundProvider extends ProviderBase
{
    public ContextBoundProvider
    (
        final Context context,
        final HttpClient client,
        final AgentProvider agent,
        final ProviderConfig config
    )
    {
        super
        (
            context,
            client,
            agent,
            config
        );
    }
}

package unnamed;

import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

/**
 * Moved from ProtoMessageCodec, where it was a second meaning of that name: the Firebase
 * component factory that builds the analytics connector (the registrar's own copy runs in its
 * library).
 */
public final class AnalyticsConnectorComponentFactory implements ComponentProvider {

    @Override
    public Object create(com.google.firebase.components.ComponentContainer binding) {
        // The `kind` value plays no part here; every instance delegates to the same registrar
        // lambda.
        return AnalyticsConnectorRegistrar._lambda$getComponents$0(binding);
    }
}

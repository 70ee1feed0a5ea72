/*
 * Singleton ObjectEncoder whose encode never returns normally. A null first argument raises
 * NullPointerException through throw null, and any other value raises ClassCastException.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;

public final class MessagingEventEncoder implements ObjectEncoder
{
    public static final MessagingEventEncoder INSTANCE = new MessagingEventEncoder();
    
    static {
        FieldDescriptor.of("messagingClientEventExtension");
    }
    
    @Override
    public final void encode( final Object o,  final Object o2) {
        if (o == null) {
            throw null;
        }
        throw new ClassCastException();
    }
}

/*
 * When the class loads, it collects the public methods that ByteOptionalBuilder itself declares,
 * keyed by name alone. invoke looks up the called method's name, calls the stored method on the
 * target and rethrows the target's own exception. A name with no stored method raises
 * UnsupportedOperationException.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.AccessControlException;

// Forwards proxy calls to the same-named method declared on the target's class.
public final class ProxyMethodDispatcher implements InvocationHandler {

    /**
     * Keyed by name only, so overloads sharing a name cannot be told apart.
     */
    public static final ImmutableMap METHODS;
    public final ByteOptionalBuilder target;

    static {
        com.google.common.collect.v newBuilder = ImmutableMap.a();
        for (Method method : ByteOptionalBuilder.class.getMethods()) {
            // getMethods also returns inherited public methods; this check keeps only those
            // declared on ByteOptionalBuilder itself.
            if (method.getDeclaringClass().equals(ByteOptionalBuilder.class)) {
                try {
                    // If setAccessible is refused, the method is still stored.
                    method.setAccessible(true);
                } catch (AccessControlException ignored) {
                }
                newBuilder.b(method.getName(), method);
            }
        }
        METHODS = newBuilder.a(false);
    }

    public ProxyMethodDispatcher(ByteOptionalBuilder byteOptionalBuilder) {
        this.target = byteOptionalBuilder;
    }

    @Override // java.lang.reflect.InvocationHandler
    public final Object invoke(Object obj, Method method, Object[] objArr) throws Throwable {
        String name = method.getName();
        Method method2 = (Method) METHODS.get(name);
        if (method2 != null) {
            try {
                // The arguments are passed through unchanged and are not checked against the
                // stored method's parameter types.
                return method2.invoke(this.target, objArr);
            } catch (InvocationTargetException e) {
                // Unwrapping means the caller sees the target's own exception instead of
                // InvocationTargetException.
                throw e.getCause();
            }
        } else {
            throw new UnsupportedOperationException(name);
        }
    }
}

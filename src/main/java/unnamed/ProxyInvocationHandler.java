/*
 * Dynamic-proxy handler that forwards every invocation, with proxy, method and arguments
 * unchanged, to one static view-class method and returns that method's result.
 */
package unnamed;

import io.fenteno.views.presentation.views.PLYLottieView;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class ProxyInvocationHandler implements InvocationHandler {

    @Override
    public final Object invoke(Object obj, Method method, Object[] objArr) {
        return PLYLottieView.a(obj, method, objArr);
    }
}

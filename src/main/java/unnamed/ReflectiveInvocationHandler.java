package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Parameter;

/**
 * Invocation handler whose behaviour depends on mode. Default-method calls and the isDefault check
 * are the same in every mode. Only parameter descriptions differ: mode 1 uses reflected parameter
 * names when available.
 */
public final class ReflectiveInvocationHandler extends BuddyRepository {
    public final int mode;

    public ReflectiveInvocationHandler(int mode) {
        // The superclass is always constructed with 23, whatever mode is passed.
        super(23);
        this.mode = mode;

    }

    @Override
    public final Object invokeMethod(Method method, Class proxyCls, Object proxy, Object[] args) {
        switch (this.mode) {
            case 0:
                return AnalyticsProvider.invokeDefault(method, proxyCls, proxy, args);
            default:
                return AnalyticsProvider.invokeDefault(method, proxyCls, proxy, args);
        }
    }

    @Override
    public final boolean isDefaultMethod(Method method) {
        switch (this.mode) {
            case 0:
                return method.isDefault();
            default:
                return method.isDefault();
        }
    }

    @Override
    public String describeParameter(Method method, int parameter) {
        switch (this.mode) {
            case 1:
                Parameter p = method.getParameters()[parameter];
                // Gives, for example, "parameter 'id'" when the class file carries parameter
                // names; otherwise it falls back to the superclass description.
                return p.isNamePresent() ? "parameter '" + p.getName() + "'" : super.describeParameter(method, parameter);
            default:
                return super.describeParameter(method, parameter);
        }
    }
}

/*
 * Acts as a dynamic-proxy handler that answers protocol negotiation calls by matching the method
 * name, the return type and sometimes the argument count, using the stored protocol list. It
 * records whether the unsupported callback fired and which protocol ended up chosen, either from
 * the peer's offered list or from a selected or protocolSelected notification. Any call matching
 * none of these is invoked reflectively on the handler itself.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Proxy handler answering protocol negotiation callbacks with the configured protocol list.
 */
public final class AlpnSocketHandler implements InvocationHandler {
    /**
     * Preference list of protocols; its first entry is the fallback when nothing offered matches,
     * so selection needs it non-empty.
     */
    public final ArrayList protocols;
    /**
     * Stays null until a select or protocolSelected style call arrives.
     */
    public String selectedProtocol;
    public boolean unsupported;

    public AlpnSocketHandler(ArrayList protocols) {
        this.protocols = protocols;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException, InvocationTargetException {
        String methodName = method.getName();
        Class returnType = method.getReturnType();
        if (args == null) {
            // Proxy calls to methods without parameters can arrive with null args, so the shared
            // empty array lets the length checks below run.
            args = TaskRecycler.EMPTY_ARGS;
        }

        if (methodName.equals("supports") && Boolean.TYPE == returnType) {
            return Boolean.TRUE;
        } else if (methodName.equals("unsupported") && Void.TYPE == returnType) {
            this.unsupported = true;
            return null;
        } else if (methodName.equals("protocols") && args.length == 0) {
            return this.protocols;
        } else {
            List offered;
            int size;
            // Walks the offered list in the peer's order and takes the first entry also present in
            // protocols. For example, offered [h2, http/1.1] with protocols [http/1.1] selects
            // http/1.1, and with no overlap the first configured protocol is chosen.
            if ((methodName.equals("selectProtocol") || methodName.equals("select")) && String.class == returnType && args.length == 1) {
                Object firstArg = args[0];
                if (firstArg instanceof List) {
                    offered = (List) firstArg;
                    size = offered.size();

                    for (int index = 0; index < size; ++index) {
                        if (this.protocols.contains(offered.get(index))) {
                            this.selectedProtocol = (String) offered.get(index);
                            return this.selectedProtocol;
                        }
                    }

                    this.selectedProtocol = (String) this.protocols.get(0);
                    return this.selectedProtocol;
                }
            }

            if ((methodName.equals("protocolSelected") || methodName.equals("selected")) && args.length == 1) {
                this.selectedProtocol = (String) args[0];
                return null;
            } else {
                // Any other call, such as an Object method on the proxy, is forwarded reflectively
                // to this handler instance.
                return method.invoke(this, args);
            }
        }
    }
}

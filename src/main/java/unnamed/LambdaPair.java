/*
 * Holder for two Function0 callbacks, onEnter and onExit; it never invokes either of them itself.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class LambdaPair extends LambdaHolder {
    public final Function0 onEnter;
    public final Function0 onExit;

    public LambdaPair(Function0 onEnter, Function0 onExit) {
        this.onEnter = onEnter;
        this.onExit = onExit;
    }

}

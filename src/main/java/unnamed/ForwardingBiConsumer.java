/*
 * Two-argument consumer whose constructor kind picks the receiver. Kind 0 treats the first
 * argument as ArrayHeaderValues and puts the second into it. Any other kind calls g_2 on a
 * com.google.common.collect.w.
 */
package unnamed;

import java.util.function.BiConsumer;

public final class ForwardingBiConsumer implements BiConsumer {

    public final int kind;

    public ForwardingBiConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        switch(this.kind){
            case 0:
                ((ArrayHeaderValues) obj).put(obj2);
                break;
            default:
                ((com.google.common.collect.w) obj).g_2(obj2);
        }
    }
}

/*
 * Passes its single constructor argument straight to RendererBase and adds nothing else.
 */
package unnamed;

public final class PlayerNotificationHolder extends RendererBase {

    public PlayerNotificationHolder(Object obj) {
        super(obj);
    }
}

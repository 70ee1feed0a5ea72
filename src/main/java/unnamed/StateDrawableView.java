package unnamed;

/**
 * A view whose drawable state is refreshed once a pending state is dropped (written from its
 * caller: DrawableStateRefreshTask clears pendingState and calls drawableStateChanged).
 */
public abstract class StateDrawableView {
    public Object pendingState;

    public abstract void drawableStateChanged();
}

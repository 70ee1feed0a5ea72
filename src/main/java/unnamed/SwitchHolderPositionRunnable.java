package unnamed;

/**
 * Posted by SwitchHolder on the view it has just shown or resized (0 extra count, 1 info window,
 * 2 extra car count, 3 stationary view), so the marker views are placed once that view is measured.
 */
public final class SwitchHolderPositionRunnable implements Runnable {
	public final SwitchHolder holder;
	public final int view;

	public SwitchHolderPositionRunnable(SwitchHolder holder, int view) {
		this.holder = holder;
		this.view = view;
	}

	@Override
	public void run() {
		holder.updatePositions();
	}
}

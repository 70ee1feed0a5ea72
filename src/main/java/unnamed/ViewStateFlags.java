/*
 * All three booleans start false, and each setter can only set its flag to true. The getters are
 * static and take the instance as a parameter.
 */
package unnamed;

/**
 * Holds three flags that can only be switched on.
 */
public class ViewStateFlags {
	private boolean enabled = false;
	private boolean visible = false;
	private boolean locked  = false;

	/**
	 * Passing null throws NullPointerException.
	 */
	public static boolean getEnabled(ViewStateFlags _this) {
		return _this.enabled;
	}

	public static boolean getVisible(ViewStateFlags _this) {
		return _this.visible;
	}

	public static boolean getLocked(ViewStateFlags _this) {
		return _this.locked;
	}
	
	public final void setLocked() {
		this.locked = true;
	}
	
	public final void setEnabled() {
		this.enabled = true;
	}
	
	public final void setVisible() {
		this.visible = true;
	}
}

/*
 * Holds a fragment, its container id, an expanded flag, two lifecycle states and four int
 * animation fields, which no constructor sets, so they stay zero.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

public final class FragmentOp {
    public int enterAnim;
    public int exitAnim;
    public int popEnterAnim;
    public int popExitAnim;
    public int containerId;
    public Fragment fragment;
    public boolean expanded;
    public Lifecycle.State maxState;
    public Lifecycle.State currentState;

    public FragmentOp() {
    }

    /**
     * Sets expanded to true and does not store the int argument. Both argument constructors start
     * maxState and currentState at RESUMED.
     */
    public FragmentOp(int containerId, Fragment fragment, int i) {
        this.containerId = containerId;
        this.fragment = fragment;
        this.expanded = true;
        this.currentState = this.maxState = Lifecycle.State.RESUMED;
    }

    public FragmentOp(Fragment fragment, int containerId) {
        this.containerId = containerId;
        this.fragment = fragment;
        this.expanded = false;
        this.currentState = this.maxState = Lifecycle.State.RESUMED;
    }
}

/*
 * Plain mutable record of one view's size, flags, position, saved state and related objects. It
 * has no methods, so all reading, writing and keeping fields consistent is left to the code that
 * holds it.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public final class ViewState {
    public int height;
    public int width;
    public boolean pressed;
    public boolean selected;
    public boolean focused;
    public int offset;
    public int position;
    public boolean laidOut;
    public Transition2 scrollState;
    public Bundle savedState;
    public boolean attached;
    public LocationInfo layoutInfo;
    public View contentView;
    public View anchorView;
    public ScrollState transition;
    public Adapter2 owner;
}

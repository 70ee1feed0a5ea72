package unnamed;

import android.view.View;

/**
 * Gives the bounds of a parent and of its children along one axis.
 */
public interface BoundsCallback {
    View getChildAt(int index);

    int getParentStart();

    int getParentEnd();

    int getChildStart(View view);

    int getChildEnd(View view);
}

package unnamed;

import android.view.View;

/**
 * Gives a layout manager's bounds along its orientation: where a child ends and where the padding
 * starts and ends (ByteValueBuilderA).
 */
public interface ChildBoundsCallback {
    int getDecoratedEnd(View view);

    int getStartAfterPadding();

    int getEndAfterPadding();
}

/*
 * Declares the operations a popup list exposes for showing state, selection, title, background,
 * animation style, sizing and its item adapter, with no behavior of its own.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ListAdapter;

public interface ListPopup {

    boolean isShowing();

    int getSelectedPosition();

    void setSelectedPosition(int position);

    void dismiss();

    CharSequence getTitle();

    Drawable getBackground();

    void setTitle(CharSequence title);

    void setBackground(Drawable background);

    void setAnimationStyle(int res);

    void setWidth(int width);

    void setSize(int menuWidth, int menuHeight);

    int getHeight();

    void setAdapter(ListAdapter adapter);
}

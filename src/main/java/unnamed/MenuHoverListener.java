package unnamed;

import android.view.MenuItem;

/**
 * Told when the pointer enters or leaves an item of a shown menu.
 */
public interface MenuHoverListener {
    void onHoverEnter(MenuModel menu, MenuItem item);

    void onHoverExit(MenuModel menu, MenuItem item);
}

package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

import android.view.MenuItem;

/**
 * Told when the pointer enters or leaves an item of a shown menu.
 */
public interface MenuHoverListener {
    void onHoverEnter(MenuBuilder menu, MenuItem item);

    void onHoverExit(MenuBuilder menu, MenuItem item);
}

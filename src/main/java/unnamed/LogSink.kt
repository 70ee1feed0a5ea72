package unnamed

import androidx.appcompat.view.menu.MenuBuilder

/**
 * Told by a menu presenter when its menu closes and when a submenu opens.
 */
interface LogSink {
    fun onMenuClosed(menu: MenuBuilder, allMenusAreClosing: Boolean)

    /**
     * Returns true when the callback handled the submenu itself.
     */
    fun onSubMenuOpened(menu: MenuBuilder): Boolean
}

/*
 * Holds view models by key in insertion order. clear calls each stored model's clear hook in that
 * order, then empties the map.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class ViewModelStore {

    public final LinkedHashMap viewModels = new LinkedHashMap();

    public final void clear() {
        LinkedHashMap viewModels = this.viewModels;
        java.util.Iterator iterator = viewModels.values().iterator();
        while (iterator.hasNext()) {
            ((StoredViewModel) iterator.next()).clear$lifecycle_viewmodel_release();
        }
        viewModels.clear();
    }
}

/*
 * Callback that hands a chosen path string to its implementer.
 */
package com.bellezo.app.helper.gallerycamera;

public interface GalleryPathListener {
    void onPathSelected(String tempPath);
}

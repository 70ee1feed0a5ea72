/*
 * Toggles speech recognition on a leanback SearchBar when its view is clicked with clickType 17.
 */
package unnamed;

import android.view.View;
import androidx.leanback.widget.SearchBar;

/** The speech button click of leanback's SearchBar (kind 17 of SaveClickListener). */
public final class SearchBarClickListener implements View.OnClickListener {
    public final int clickType;
    public final Object target;

    public SearchBarClickListener(Object target, int clickType) {
        this.clickType = clickType;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Any clickType other than 17 does nothing.
        switch (clickType) {
            case 17: {
                SearchBar searchBar = (SearchBar) target;
                // The bar's mListening flag decides the toggle: a bar that is listening stops, any
                // other starts.
                if (searchBar.mListening) {
                    searchBar.stopRecognition();
                } else {
                    searchBar.startRecognition();
                }
                break;
            }
        }
    }
}

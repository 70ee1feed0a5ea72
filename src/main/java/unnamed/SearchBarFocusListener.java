/*
 * Focus listener for a leanback SearchBar, covering its text field in mode 0 and its speech button
 * otherwise. It hides or triggers input as focus moves, then passes the new focus state to the
 * bar's d.
 */
package unnamed;

import android.view.View;

import androidx.leanback.widget.SearchBar;

public final class SearchBarFocusListener implements View.OnFocusChangeListener {
    // 0 handles the text field, otherwise the speech button
    public final int mode;
    public final SearchBar searchBar;

    public SearchBarFocusListener(SearchBar searchBar, int i) {
        this.mode = i;
        this.searchBar = searchBar;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        switch (this.mode) {
            case 0:
                SearchBar searchBar = this.searchBar;
                // Gaining focus posts a SearchBarTask through q instead of acting at once; losing
                // focus hides the soft keyboard for a's window.
                if (z) {
                    searchBar.q.post(new SearchBarTask(searchBar, 1));
                } else {
                    searchBar.v.hideSoftInputFromWindow(searchBar.a.getWindowToken(), 0);
                }
                searchBar.d(z);
                return;
            default:
                SearchBar searchBar2 = this.searchBar;
                // When the speech button gains focus, the keyboard is hidden first, and a() runs
                // only while w is set.
                if (z) {
                    searchBar2.v.hideSoftInputFromWindow(searchBar2.a.getWindowToken(), 0);
                    if (searchBar2.w) {
                        searchBar2.a();
                        // Clearing w stops a() from running again on a later focus gain.
                        searchBar2.w = false;
                    }
                } else {
                    searchBar2.b();
                }
                searchBar2.d(z);
                return;
        }
    }
}

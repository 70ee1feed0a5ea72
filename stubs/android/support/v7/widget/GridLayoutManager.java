// Stand-in for the support library's GridLayoutManager (com.android.support is not served here; material-dialogs 0.9 names it): the type only.
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends RecyclerView.LayoutManager {
    public GridLayoutManager(Context context) {
        super(context);
    }
}
